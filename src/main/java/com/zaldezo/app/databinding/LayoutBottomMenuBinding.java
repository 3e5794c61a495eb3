/*
 * Binds a bottom menu whose LinearLayoutCompat root holds four image views (beauty, filter,
 * gallery, style) and two text views (picture, video). The inflate overloads create the tree and
 * pass it to bind. bind resolves every child by id in the order declared and throws with the
 * resource name of the first absent one. llMenu is the root view itself rather than a looked-up
 * child.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class LayoutBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBeauty;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivStyle;

  /**
   * Holds the same object as rootView; bind makes no separate lookup for it.
   */
  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final AppCompatTextView tvPicture;

  @NonNull
  public final AppCompatTextView tvVideo;

  private LayoutBottomMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBeauty, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivGallery, @NonNull AppCompatImageView ivStyle,
      @NonNull LinearLayoutCompat llMenu, @NonNull AppCompatTextView tvPicture,
      @NonNull AppCompatTextView tvVideo) {
    this.rootView = rootView;
    this.ivBeauty = ivBeauty;
    this.ivFilter = ivFilter;
    this.ivGallery = ivGallery;
    this.ivStyle = ivStyle;
    this.llMenu = llMenu;
    this.tvPicture = tvPicture;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the root's layout params during inflation. Attaching happens
    // below and, when attachToParent is true, requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found. For example, if iv_style and tv_video are both absent, the message names iv_style
    // because it is checked first.
    missingId: {
      id = R.id.iv_beauty;
      AppCompatImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_style;
      AppCompatImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      // This cast runs once the four image lookups succeed. A root that is not a
      // LinearLayoutCompat then fails here with ClassCastException, before tv_picture is checked.
      LinearLayoutCompat llMenu = (LinearLayoutCompat) rootView;

      id = R.id.tv_picture;
      AppCompatTextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_video;
      AppCompatTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      return new LayoutBottomMenuBinding((LinearLayoutCompat) rootView, ivBeauty, ivFilter,
          ivGallery, ivStyle, llMenu, tvPicture, tvVideo);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
