/*
 * Binds the style_item layout, whose root is a CardView holding one AppCompatImageView and two
 * AppCompatTextView children. inflate creates the view tree, and bind resolves iv_main, tv_main
 * and tv_name in that order, returning a binding only when all three exist.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class StyleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final AppCompatTextView tvMain;

  @NonNull
  public final AppCompatTextView tvName;

  private StyleItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivMain,
      @NonNull AppCompatTextView tvMain, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.tvMain = tvMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container layout parameters until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.style_item, parent, false);
    // parent must be non-null when this is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_main;
      AppCompatImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_main;
      AppCompatTextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires rootView to be a CardView; calling bind on any other view type fails with
      // ClassCastException here.
      return new StyleItemBinding((CardView) rootView, ivMain, tvMain, tvName);
    }
    // id still holds the lookup that failed, e.g. tv_main when iv_main was found but tv_main was
    // not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
