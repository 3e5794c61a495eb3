/*
 * Gives typed access to the phone_layout tree: its LinearLayoutCompat root, the text views tv_get
 * and tv_register, and the checkbox tv_login_tip. Inflating through either overload ends in bind,
 * which resolves the three children in that order. It returns a binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class PhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvGet;

  /**
   * The view with id tv_login_tip must be an AppCompatCheckBox or a subclass; any other type makes
   * its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox tvLoginTip;

  @NonNull
  public final AppCompatTextView tvRegister;

  private PhoneLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvGet,
      @NonNull AppCompatCheckBox tvLoginTip, @NonNull AppCompatTextView tvRegister) {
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
  public static PhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; parent, if given, only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.phone_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLayoutBinding bind(@NonNull View rootView) {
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

      // Reached only after all three lookups succeed; the cast also requires the root element to
      // be a LinearLayoutCompat.
      return new PhoneLayoutBinding((LinearLayoutCompat) rootView, tvGet, tvLoginTip, tvRegister);
    }
    // Names only the first missing id in check order, e.g. "com.zaldezo.app:id/tv_get".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
