/*
 * Wraps an inflated video_play_layout tree, holding its root ConstraintLayout and five identified
 * children as public final fields, among them a player VideoView. Inflation passes the new root to
 * bind. bind resolves the children in a fixed order and either returns a fully populated binding
 * or throws a NullPointerException naming the first missing id.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;
import com.dueeeke.videoplayer.player.VideoView;

public final class VideoPlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final LinearLayoutCompat llSave;

  /**
   * Typed as the imported player VideoView, so the view with id v_main must be of that class;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final VideoView vMain;

  /**
   * Private, so every instance comes from bind with all five children found.
   */
  private VideoPlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayoutCompat llMenu, @NonNull LinearLayoutCompat llSave,
      @NonNull VideoView vMain) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llMenu = llMenu;
    this.llSave = llSave;
    this.vMain = vMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind requires;
    // attaching, when asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Acts as a single exit for failures: any null lookup breaks here, leaving id set to the view
    // that was missing, for example R.id.ll_menu when only the two image views were found.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayoutCompat llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.v_main;
      VideoView vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new VideoPlayLayoutBinding((ConstraintLayout) rootView, ivBack, ivShare, llMenu,
          llSave, vMain);
    }
    // The id is turned into its resource name so the message shows the layout entry rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
