/*
 * Gives typed access to the psd_login_layout tree: a LinearLayoutCompat root, the text views
 * tv_get and tv_register, and the checkbox tv_login_tip. Inflation through either overload ends in
 * bind, which checks the three ids in that order. It builds a binding only if every one is found;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class PsdLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvGet;

  /**
   * Declared as AppCompatCheckBox, so the view with id tv_login_tip must be one, or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final AppCompatCheckBox tvLoginTip;

  @NonNull
  public final AppCompatTextView tvRegister;

  private PsdLoginLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvGet, @NonNull AppCompatCheckBox tvLoginTip,
      @NonNull AppCompatTextView tvRegister) {
    this.rootView = rootView;
    this.tvGet = tvGet;
    this.tvLoginTip = tvLoginTip;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.psd_login_layout, parent, false);
    // A null parent with this flag set makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdLoginLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_get;
      AppCompatTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      AppCompatCheckBox tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the cast still needs a LinearLayoutCompat root
      // element.
      return new PsdLoginLayoutBinding((LinearLayoutCompat) rootView, tvGet, tvLoginTip,
          tvRegister);
    }
    // Only the first missing id in check order appears, e.g. "com.zaldezo.app:id/tv_register"
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
