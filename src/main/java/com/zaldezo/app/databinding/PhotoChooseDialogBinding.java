/*
 * Binds the photo_choose_dialog tree: a LinearLayoutCompat root holding three AppCompatButton
 * children, cancel_pup, gallery_pup and photograph_pup. The inflate overloads inflate the layout
 * and call bind, which looks the buttons up in that order. It stops at the first one absent and
 * throws a NullPointerException naming it; otherwise it returns a binding whose final fields point
 * at the found views.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class PhotoChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton cancelPup;

  @NonNull
  public final AppCompatButton galleryPup;

  @NonNull
  public final AppCompatButton photographPup;

  private PhotoChooseDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton cancelPup, @NonNull AppCompatButton galleryPup,
      @NonNull AppCompatButton photographPup) {
    this.rootView = rootView;
    this.cancelPup = cancelPup;
    this.galleryPup = galleryPup;
    this.photographPup = photographPup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach: the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_choose_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoChooseDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.cancel_pup;
      // The search covers only descendants of rootView; a view with this id that is not an
      // AppCompatButton makes the assignment throw ClassCastException.
      AppCompatButton cancelPup = ViewBindings.findChildViewById(rootView, id);
      if (cancelPup == null) {
        break missingId;
      }

      id = R.id.gallery_pup;
      AppCompatButton galleryPup = ViewBindings.findChildViewById(rootView, id);
      if (galleryPup == null) {
        break missingId;
      }

      id = R.id.photograph_pup;
      AppCompatButton photographPup = ViewBindings.findChildViewById(rootView, id);
      if (photographPup == null) {
        break missingId;
      }

      return new PhotoChooseDialogBinding((LinearLayoutCompat) rootView, cancelPup, galleryPup,
          photographPup);
    }
    // Only the first gap is named: if cancel_pup is found but gallery_pup is not, the message
    // names gallery_pup and photograph_pup is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
