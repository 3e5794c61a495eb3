/*
 * Binds the filter_item tree, whose root is a CardView, to typed fields for two image views and
 * one text view. inflate creates the tree, and bind resolves iv_edit, iv_main and tv_name in that
 * order. The binding is built only when all three are found; otherwise bind throws with the first
 * missing name.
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

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final AppCompatTextView tvName;

  private FilterItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivMain, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivMain = ivMain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the item root. Parent, when given, only supplies
    // LayoutParams, and adding the view to it is left to the branch below.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_main;
      AppCompatImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; calling bind on a tree with another root type
      // throws ClassCastException.
      return new FilterItemBinding((CardView) rootView, ivEdit, ivMain, tvName);
    }
    // With iv_edit present but iv_main absent, the break leaves id at R.id.iv_main, so iv_main is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
