/*
 * Binds a LinearLayoutCompat panel holding a close button, a line container, two seek bars with
 * their labels tvShape and tvSkin, a recover text and a CostomViewPager. Both inflate overloads
 * funnel into bind, which looks up each required child by id in a fixed order and stops at the
 * first one missing. The root itself serves as llBeauty, so that field and getRoot give the same
 * object.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;
import com.zaldezo.app.view.CostomViewPager;

public final class LayoutBeautyBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btBeautyClose;

  /**
   * Not looked up by id: bind assigns the root here, so this field is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayoutCompat llBeauty;

  @NonNull
  public final LinearLayoutCompat llLine;

  @NonNull
  public final AppCompatSeekBar seekbarShape;

  @NonNull
  public final AppCompatSeekBar seekbarSkin;

  @NonNull
  public final AppCompatTextView tvBeautyRecover;

  @NonNull
  public final AppCompatTextView tvShape;

  @NonNull
  public final AppCompatTextView tvSkin;

  @NonNull
  public final CostomViewPager vpMain;

  private LayoutBeautyBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btBeautyClose, @NonNull LinearLayoutCompat llBeauty,
      @NonNull LinearLayoutCompat llLine, @NonNull AppCompatSeekBar seekbarShape,
      @NonNull AppCompatSeekBar seekbarSkin, @NonNull AppCompatTextView tvBeautyRecover,
      @NonNull AppCompatTextView tvShape, @NonNull AppCompatTextView tvSkin,
      @NonNull CostomViewPager vpMain) {
    this.rootView = rootView;
    this.btBeautyClose = btBeautyClose;
    this.llBeauty = llBeauty;
    this.llLine = llLine;
    this.seekbarShape = seekbarShape;
    this.seekbarSkin = seekbarSkin;
    this.tvBeautyRecover = tvBeautyRecover;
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
  public static LayoutBeautyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. When attachToParent is true, the root is then added explicitly, which needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_beauty_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautyBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. When several are missing, only the first in this order is reported: bt_beauty_close,
    // ll_line, seekbar_shape, seekbar_skin, tv_beauty_recover, tv_shape, tv_skin, vp_main.
    missingId: {
      id = R.id.bt_beauty_close;
      // findChildViewById takes its result type from the assignment. A view with the right id but
      // a different class therefore fails with ClassCastException rather than with the
      // missing-view message.
      AppCompatImageButton btBeautyClose = ViewBindings.findChildViewById(rootView, id);
      if (btBeautyClose == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Any other root class throws ClassCastException
      // here, before the remaining lookups run.
      LinearLayoutCompat llBeauty = (LinearLayoutCompat) rootView;

      id = R.id.ll_line;
      LinearLayoutCompat llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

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

      id = R.id.tv_beauty_recover;
      AppCompatTextView tvBeautyRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyRecover == null) {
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

      return new LayoutBeautyBottomBinding((LinearLayoutCompat) rootView, btBeautyClose, llBeauty,
          llLine, seekbarShape, seekbarSkin, tvBeautyRecover, tvShape, tvSkin, vpMain);
    }
    // Converts the stored id into its full resource name, which includes the entry name such as
    // vp_main, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
