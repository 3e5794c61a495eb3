/*
 * Wraps the layout_psd_input layout, whose root is itself an AppCompatEditText with no children to
 * look up. bind only checks for null and casts, so etPsd and getRoot() return the same object.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zaldezo.app.R;

public final class LayoutPsdInputBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  @NonNull
  public final AppCompatEditText etPsd;

  private LayoutPsdInputBinding(@NonNull AppCompatEditText rootView,
      @NonNull AppCompatEditText etPsd) {
    this.rootView = rootView;
    this.etPsd = etPsd;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPsdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPsdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_psd_input, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPsdInputBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" before the
    // cast, even though the parameter is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatEditText fails here with ClassCastException.
    AppCompatEditText etPsd = (AppCompatEditText) rootView;

    return new LayoutPsdInputBinding((AppCompatEditText) rootView, etPsd);
  }
}
