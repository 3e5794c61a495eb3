/*
 * Wraps an inflated version_layout tree, exposing its root ConstraintLayout and four identified
 * children as public final fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up cl_tool, ib_back, iv_main and tv_version in that order and throws on the
 * first one absent, so a returned binding never holds a null field.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class VersionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Reached only from bind, after all four lookups succeed.
   */
  private VersionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTool,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageView ivMain,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.clTool = clTool;
    this.ibBack = ibBack;
    this.ivMain = ivMain;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout parameters, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.version_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing resource, so
    // if cl_tool and ib_back are found but iv_main is not, the message names iv_main.
    missingId: {
      id = R.id.cl_tool;
      ConstraintLayout clTool = ViewBindings.findChildViewById(rootView, id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_main;
      AppCompatImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new VersionLayoutBinding((ConstraintLayout) rootView, clTool, ibBack, ivMain,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
