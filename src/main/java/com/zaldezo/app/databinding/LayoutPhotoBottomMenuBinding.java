/*
 * Holds typed references to the views of the layout_photo_bottom_menu layout, which are a
 * LinearLayoutCompat root and four AppCompatImageView children. Both inflate overloads build the
 * view tree and hand its top view to bind. bind looks up each child by id and either returns a
 * filled binding or throws, naming the first id it could not find. All fields are final, so a
 * binding keeps pointing at the views it was built with.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class LayoutPhotoBottomMenuBinding implements ViewBinding {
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
   * llMenu is the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayoutCompat llMenu;

  private LayoutPhotoBottomMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBeauty, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivGallery, @NonNull AppCompatImageView ivStyle,
      @NonNull LinearLayoutCompat llMenu) {
    this.rootView = rootView;
    this.ivBeauty = ivBeauty;
    this.ivFilter = ivFilter;
    this.ivGallery = ivGallery;
    this.ivStyle = ivStyle;
    this.llMenu = llMenu;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false makes inflate
    // return the layout's own top view rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_photo_bottom_menu, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoBottomMenuBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // Children are checked in the order beauty, filter, gallery, style; if iv_beauty is found but
    // iv_filter is not, the break leaves id at R.id.iv_filter and the error names that view.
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

      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException even though
      // all four children were found.
      LinearLayoutCompat llMenu = (LinearLayoutCompat) rootView;

      return new LayoutPhotoBottomMenuBinding((LinearLayoutCompat) rootView, ivBeauty, ivFilter,
          ivGallery, ivStyle, llMenu);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
