/*
 * Wraps one inflated vip_item view tree, exposing its root LinearLayoutCompat and four further
 * views as public final fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up iv_right, tv_des, tv_price and tv_type, and takes llRoot from the root
 * itself. It throws on the first id that is absent.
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

public final class VipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Always the same object as rootView and getRoot; it is set without any id lookup.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private VipItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivRight, @NonNull LinearLayoutCompat llRoot,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llRoot = llRoot;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's root is returned; when attachToParent is true the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root only, which is why ll_root is not looked up this
      // way.
      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The root view itself is the ll_root layout.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      // llRoot, assigned just above without a null check, comes from a cast that throws
      // ClassCastException before this lookup if the root is not a LinearLayoutCompat.
      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new VipItemBinding((LinearLayoutCompat) rootView, ivRight, llRoot, tvDes, tvPrice,
          tvType);
    }
    // After a break, id holds the first missing view, for example R.id.tv_price when iv_right and
    // tv_des were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
