/*
 * Inflates or wraps camera_layout and exposes typed, non-null references to its ConstraintLayout
 * root and five required descendants: a GLSurfaceView, three image views and a text view. Both
 * inflate overloads end in bind. bind resolves the views in a fixed order, stops at the first one
 * missing and throws with its resource name, so a binding only exists when all five were found.
 */
package com.zaldezo.app.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class CameraLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GLSurfaceView fuBaseGlSurface;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView ivTake;

  @NonNull
  public final AppCompatTextView tvTime;

  private CameraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GLSurfaceView fuBaseGlSurface, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSwitch, @NonNull AppCompatImageView ivTake,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.fuBaseGlSurface = fuBaseGlSurface;
    this.ivClose = ivClose;
    this.ivSwitch = ivSwitch;
    this.ivTake = ivTake;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id is declared before this labelled block so that, after a break, it still holds the id of
    // the lookup that failed.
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

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_take;
      AppCompatImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned views. The cast needs the layout
      // root to be a ConstraintLayout.
      return new CameraLayoutBinding((ConstraintLayout) rootView, fuBaseGlSurface, ivClose,
          ivSwitch, ivTake, tvTime);
    }
    // For example, if iv_switch is absent, the first two lookups succeed and the third breaks with
    // id set to R.id.iv_switch. The message then names that entry in the form
    // package:id/iv_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
