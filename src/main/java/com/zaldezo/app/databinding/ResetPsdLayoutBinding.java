/*
 * Gives typed access to the views of the reset_psd_layout layout. inflate builds the view tree and
 * passes its root to bind. bind looks up three AppCompatEditText children and one
 * AppCompatTextView by id and stores them, with the root, through the private constructor. Callers
 * then read fields instead of searching the tree again.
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

public final class ResetPsdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etNewPsd;

  @NonNull
  public final AppCompatEditText etNewPsd2;

  @NonNull
  public final AppCompatEditText etOldPsd;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private ResetPsdLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etNewPsd, @NonNull AppCompatEditText etNewPsd2,
      @NonNull AppCompatEditText etOldPsd, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.etNewPsd = etNewPsd;
    this.etNewPsd2 = etNewPsd2;
    this.etOldPsd = etOldPsd;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPsdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPsdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because LayoutInflater returns the parent rather than
    // the new view when it does. parent is still passed so the root gets layout parameters from
    // it, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.reset_psd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPsdLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup just returned null.
    int id;
    missingId: {
      id = R.id.et_new_psd;
      AppCompatEditText etNewPsd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPsd == null) {
        break missingId;
      }

      id = R.id.et_new_psd2;
      AppCompatEditText etNewPsd2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPsd2 == null) {
        break missingId;
      }

      id = R.id.et_old_psd;
      AppCompatEditText etOldPsd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPsd == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ResetPsdLayoutBinding((LinearLayoutCompat) rootView, etNewPsd, etNewPsd2, etOldPsd,
          tvConfirm);
    }
    // getResourceName gives the full package:type/entry name for the message. Lookups run in
    // source order, so a layout missing both et_new_psd2 and tv_confirm reports et_new_psd2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
