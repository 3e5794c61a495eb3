/*
 * Wraps a layout that exposes only its LinearLayoutCompat root. inflate creates the tree and may
 * add it to parent, and bind checks for null and casts the root, with no child lookups.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zaldezo.app.R;

public final class LayoutHalfBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutHalfBackBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHalfBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHalfBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_half_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHalfBackBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so null gets an explicit exception naming the
    // parameter. A root that is not a LinearLayoutCompat fails on the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHalfBackBinding((LinearLayoutCompat) rootView);
  }
}
