/*
 * Connects CameraActivity's views and click handling in one constructor pass. Each id is looked up
 * in the source view; typed views go into the activity's fields, and every clickable view gets a
 * listener that calls the single target.onClick, which has to tell the views apart by id. The
 * private ...View fields keep each view that got a listener, including those the activity has no
 * field for. unbind undoes all of it exactly once: it nulls the activity's fields, detaches every
 * listener and drops the stored target.
 */
package com.zaldezo.app.activity;

import android.opengl.GLSurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldezo.app.R;
import com.zaldezo.app.view.CostomViewPager;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * Views kept only so unbind can detach their click listeners; each is non-null once the
   * constructor has finished.
   */
  private View ivTakeView;

  private View tvShapeView;

  private View tvSkinView;

  private View tvVideoView;

  private View tvPictureView;

  private View ivGalleryView;

  private View btBeautyCloseView;

  private View btStyleCloseView;

  private View btFilterCloseView;

  private View ivCloseView;

  private View ivFilterView;

  private View ivStyleView;

  private View ivBeautyView;

  private View ivSwitchView;

  private View tvFilterRecoverView;

  private View tvStyleRecoverView;

  private View tvBeautyRecoverView;

  /**
   * The decor view covers the whole window, so this overload works only after setContentView has
   * put the layout in place; otherwise the first required lookup fails.
   */
  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    // target stays stored until unbind, which uses it both to clear fields and to detect a second
    // unbind.
    this.target = target;

    // Scratch variable reused for every view that gets a listener.
    View view;
    // A required lookup throws if the id is not in the source view or the view has another type;
    // the description string names the field in that error.
    target.mGlSurfaceView = Utils.findRequiredViewAsType(source, R.id.fu_base_gl_surface, "field 'mGlSurfaceView'", GLSurfaceView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayoutCompat.class);
    // The lookup and the cast are split because the same view fills a field and also gets a click
    // listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.iv_take, "field 'ivTake' and method 'onClick'");
    target.ivTake = Utils.castView(view, R.id.iv_take, "field 'ivTake'", AppCompatImageView.class);
    ivTakeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable it
    // posts to the main thread has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; every listener here forwards to the same onClick.
        target.onClick(p0);
      }
    });
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", EasyRecyclerView.class);
    target.seekBarFilter = Utils.findRequiredViewAsType(source, R.id.seekbar_filter, "field 'seekBarFilter'", AppCompatSeekBar.class);
    target.llStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'llStyle'", LinearLayoutCompat.class);
    target.rvStyle = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'rvStyle'", EasyRecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_shape, "field 'tvShape' and method 'onClick'");
    target.tvShape = Utils.castView(view, R.id.tv_shape, "field 'tvShape'", AppCompatTextView.class);
    tvShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skin, "field 'tvSkin' and method 'onClick'");
    target.tvSkin = Utils.castView(view, R.id.tv_skin, "field 'tvSkin'", AppCompatTextView.class);
    tvSkinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeauty = Utils.findRequiredViewAsType(source, R.id.ll_beauty, "field 'llBeauty'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", AppCompatTextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onClick'");
    target.tvPicture = Utils.castView(view, R.id.tv_picture, "field 'tvPicture'", AppCompatTextView.class);
    tvPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'ivGallery' and method 'onClick'");
    target.ivGallery = Utils.castView(view, R.id.iv_gallery, "field 'ivGallery'", AppCompatImageView.class);
    ivGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vpMain is bound as CostomViewPager, so the layout must declare that exact class under
    // vp_main.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", CostomViewPager.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.seekbarSkin = Utils.findRequiredViewAsType(source, R.id.seekbar_skin, "field 'seekbarSkin'", AppCompatSeekBar.class);
    target.seekbarShape = Utils.findRequiredViewAsType(source, R.id.seekbar_shape, "field 'seekbarShape'", AppCompatSeekBar.class);
    // From here on the views have no activity field; they are looked up only to attach the
    // listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.bt_beauty_close, "method 'onClick'");
    btBeautyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_style_close, "method 'onClick'");
    btStyleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_filter_close, "method 'onClick'");
    btFilterCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_style, "method 'onClick'");
    ivStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beauty, "method 'onClick'");
    ivBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three recover views follow the same pattern and are the last listeners bound, so unbind
    // detaches them last as well.
    view = Utils.findRequiredView(source, R.id.tv_filter_recover, "method 'onClick'");
    tvFilterRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style_recover, "method 'onClick'");
    tvStyleRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beauty_recover, "method 'onClick'");
    tvBeautyRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is cleared before anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree; code in
    // CameraActivity that runs after unbind sees these fields as null.
    target.mGlSurfaceView = null;
    target.llLine = null;
    target.ivTake = null;
    target.rvFilter = null;
    target.seekBarFilter = null;
    target.llStyle = null;
    target.rvStyle = null;
    target.llFilter = null;
    target.tvShape = null;
    target.tvSkin = null;
    target.llBeauty = null;
    target.tvVideo = null;
    target.tvPicture = null;
    target.llMenu = null;
    target.ivGallery = null;
    target.vpMain = null;
    target.tvTime = null;
    target.seekbarSkin = null;
    target.seekbarShape = null;

    // Each anonymous listener captures target, so detaching it removes the view's path back to the
    // activity before the stored view itself is dropped.
    ivTakeView.setOnClickListener(null);
    ivTakeView = null;
    tvShapeView.setOnClickListener(null);
    tvShapeView = null;
    tvSkinView.setOnClickListener(null);
    tvSkinView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvPictureView.setOnClickListener(null);
    tvPictureView = null;
    ivGalleryView.setOnClickListener(null);
    ivGalleryView = null;
    btBeautyCloseView.setOnClickListener(null);
    btBeautyCloseView = null;
    btStyleCloseView.setOnClickListener(null);
    btStyleCloseView = null;
    btFilterCloseView.setOnClickListener(null);
    btFilterCloseView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivStyleView.setOnClickListener(null);
    ivStyleView = null;
    ivBeautyView.setOnClickListener(null);
    ivBeautyView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvFilterRecoverView.setOnClickListener(null);
    tvFilterRecoverView = null;
    tvStyleRecoverView.setOnClickListener(null);
    tvStyleRecoverView = null;
    tvBeautyRecoverView.setOnClickListener(null);
    tvBeautyRecoverView = null;
  }
}
