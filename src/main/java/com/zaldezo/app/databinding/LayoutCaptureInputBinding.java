/*
 * Binds a LinearLayoutCompat row holding an edit field etCode and a text view tvCode. Both inflate
 * overloads end in bind, which requires both children by id and throws naming the first missing
 * one, checking et_code before tv_code.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class LayoutCaptureInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatTextView tvCode;

  private LayoutCaptureInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatTextView tvCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaptureInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaptureInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the flag only controls the later addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_capture_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaptureInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a break leaves it at the lookup that failed. The
    // block's only normal exit is the return, so reaching the lines after it always means a view
    // was missing.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of the wrong class raises
      // ClassCastException instead of the missing-view message.
      return new LayoutCaptureInputBinding((LinearLayoutCompat) rootView, etCode, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
