/*
 * Binds a photo beauty panel: a LinearLayoutCompat root with two seek bars, their labels tvShape
 * and tvSkin, and a CostomViewPager. Inflation ends in bind, which casts the root first, then
 * looks up each child by id in order and throws naming the first absent one. It uses the same seek
 * bar, label and pager ids as LayoutBeautyBottomBinding but has no close button or recover text.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;
import com.zaldezo.app.view.CostomViewPager;

public final class LayoutPhotoBeautyBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind takes it from the root without a lookup.
   */
  @NonNull
  public final LinearLayoutCompat llBeauty;

  @NonNull
  public final AppCompatSeekBar seekbarShape;

  @NonNull
  public final AppCompatSeekBar seekbarSkin;

  @NonNull
  public final AppCompatTextView tvShape;

  @NonNull
  public final AppCompatTextView tvSkin;

  @NonNull
  public final CostomViewPager vpMain;

  private LayoutPhotoBeautyBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBeauty, @NonNull AppCompatSeekBar seekbarShape,
      @NonNull AppCompatSeekBar seekbarSkin, @NonNull AppCompatTextView tvShape,
      @NonNull AppCompatTextView tvSkin, @NonNull CostomViewPager vpMain) {
    this.rootView = rootView;
    this.llBeauty = llBeauty;
    this.seekbarShape = seekbarShape;
    this.seekbarSkin = seekbarSkin;
    this.tvShape = tvShape;
    this.tvSkin = tvSkin;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoBeautyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoBeautyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout-param context during inflation only. The flag decides whether addView
    // runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_photo_beauty_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoBeautyBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first here, so a root of another class fails with ClassCastException before
      // any child is checked. In the other panels, at least one lookup precedes this cast.
      LinearLayoutCompat llBeauty = (LinearLayoutCompat) rootView;

      // seekbar_shape is the first id tried, so it is the one reported when several children are
      // missing.
      id = R.id.seekbar_shape;
      AppCompatSeekBar seekbarShape = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShape == null) {
        break missingId;
      }

      id = R.id.seekbar_skin;
      AppCompatSeekBar seekbarSkin = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSkin == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      AppCompatTextView tvShape = ViewBindings.findChildViewById(rootView, id);
      if (tvShape == null) {
        break missingId;
      }

      id = R.id.tv_skin;
      AppCompatTextView tvSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkin == null) {
        break missingId;
      }

      id = R.id.vp_main;
      CostomViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new LayoutPhotoBeautyBottomBinding((LinearLayoutCompat) rootView, llBeauty, seekbarShape,
          seekbarSkin, tvShape, tvSkin, vpMain);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
