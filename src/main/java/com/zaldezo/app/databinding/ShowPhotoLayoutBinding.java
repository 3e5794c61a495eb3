/*
 * Wraps the show_photo_layout layout, rooted at a ConstraintLayout, exposing its GLSurfaceView and
 * two AppCompatImageView children as fields. bind looks the three up by id in a fixed order and
 * constructs the binding only when none is missing; both inflate overloads route through it.
 */
package com.zaldezo.app.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class ShowPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GLSurfaceView fuBaseGlSurface;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSave;

  private ShowPhotoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GLSurfaceView fuBaseGlSurface, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSave) {
    this.rootView = rootView;
    this.fuBaseGlSurface = fuBaseGlSurface;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the container
    // while still returning the new view rather than parent.
    View root = inflater.inflate(R.layout.show_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the code after this block, with id left at the failing lookup.
    missingId: {
      id = R.id.fu_base_gl_surface;
      GLSurfaceView fuBaseGlSurface = ViewBindings.findChildViewById(rootView, id);
      if (fuBaseGlSurface == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_save;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ShowPhotoLayoutBinding((ConstraintLayout) rootView, fuBaseGlSurface, ivClose,
          ivSave);
    }
    // If fu_base_gl_surface is absent, the checks stop there and the message names it, even if
    // iv_save is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
