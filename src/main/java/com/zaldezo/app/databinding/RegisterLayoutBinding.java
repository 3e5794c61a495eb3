/*
 * Wraps the register_layout tree, keeping its LinearLayoutCompat root and one text view, tv_get.
 * The inflate overloads inflate the layout and pass the root to bind, which resolves tv_get or
 * throws a NullPointerException naming the missing id.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class RegisterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvGet;

  private RegisterLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvGet) {
    this.rootView = rootView;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the layout root is returned; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.register_layout, parent, false);
    // With this flag true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_get;
      AppCompatTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // The root element must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new RegisterLayoutBinding((LinearLayoutCompat) rootView, tvGet);
    }
    // Only tv_get is looked up, so id always names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
