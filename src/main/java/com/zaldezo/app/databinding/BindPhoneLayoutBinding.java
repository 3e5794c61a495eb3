/*
 * Turns the bind_phone_layout tree into a binding with typed, non-null references to its
 * LinearLayoutCompat root and its single required child, tv_get. Both inflate overloads end in
 * bind, which either builds the binding through the private constructor or throws an error naming
 * the missing id.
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

public final class BindPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvGet;

  private BindPhoneLayoutBinding(@NonNull LinearLayoutCompat rootView,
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
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout root, not parent. Parent is
    // still passed so that the root's layout attributes become matching LayoutParams.
    View root = inflater.inflate(R.layout.bind_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.tv_get;
      AppCompatTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root view type throws
      // ClassCastException here.
      return new BindPhoneLayoutBinding((LinearLayoutCompat) rootView, tvGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
