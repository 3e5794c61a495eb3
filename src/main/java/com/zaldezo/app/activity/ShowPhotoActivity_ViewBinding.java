/*
 * Connects ShowPhotoActivity's annotated fields and its onClick handler to views in its layout.
 * Containers, a GL surface view, a custom pager, three seek bars and two EasyRecyclerView lists
 * are only looked up and assigned. The skin and shape tabs, the gallery, beauty, filter and style
 * icons, and the close and save icons also get a debouncing listener that forwards to
 * target.onClick. unbind reverses this once: it nulls the activity fields and removes each
 * listener.
 */
package com.zaldezo.app.activity;

import android.opengl.GLSurfaceView;
import android.view.View;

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

public class ShowPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private ShowPhotoActivity target;

  /**
   * These eight views are kept only to remove their click listeners in unbind. Views without a
   * click handler are not kept here.
   */
  private View tvSkinView;

  private View tvShapeView;

  private View ivGalleryView;

  private View ivBeautyView;

  private View ivFilterView;

  private View ivStyleView;

  private View ivCloseView;

  private View ivSaveView;

  public ShowPhotoActivity_ViewBinding(ShowPhotoActivity target) {
    // Binding against the decor view lets lookups reach every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ShowPhotoActivity_ViewBinding(final ShowPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each of these lookups throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain all of them.
    target.llBeauty = Utils.findRequiredViewAsType(source, R.id.ll_beauty, "field 'llBeauty'", LinearLayoutCompat.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayoutCompat.class);
    target.llStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'llStyle'", LinearLayoutCompat.class);
    // The field is typed as GLSurfaceView, so the view with this id must be a GLSurfaceView or a
    // subclass of it.
    target.mGlSurfaceView = Utils.findRequiredViewAsType(source, R.id.fu_base_gl_surface, "field 'mGlSurfaceView'", GLSurfaceView.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", CostomViewPager.class);
    target.seekbarSkin = Utils.findRequiredViewAsType(source, R.id.seekbar_skin, "field 'seekbarSkin'", AppCompatSeekBar.class);
    target.seekbarShape = Utils.findRequiredViewAsType(source, R.id.seekbar_shape, "field 'seekbarShape'", AppCompatSeekBar.class);
    target.seekBarFilter = Utils.findRequiredViewAsType(source, R.id.seekbar_filter, "field 'seekBarFilter'", AppCompatSeekBar.class);
    // The skin tab is both stored in the activity and wired to onClick. The same view object ends
    // up in target.tvSkin and in tvSkinView.
    view = Utils.findRequiredView(source, R.id.tv_skin, "field 'tvSkin' and method 'onClick'");
    target.tvSkin = Utils.castView(view, R.id.tv_skin, "field 'tvSkin'", AppCompatTextView.class);
    tvSkinView = view;
    // The debouncing listener filters rapid repeated taps, then passes the tapped view to
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shape, "field 'tvShape' and method 'onClick'");
    target.tvShape = Utils.castView(view, R.id.tv_shape, "field 'tvShape'", AppCompatTextView.class);
    tvShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two lists are assigned between click bindings. The order doesn't matter because each
    // lookup is independent.
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", EasyRecyclerView.class);
    target.rvStyle = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'rvStyle'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'ivGallery' and method 'onClick'");
    target.ivGallery = Utils.castView(view, R.id.iv_gallery, "field 'ivGallery'", AppCompatImageView.class);
    ivGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beauty, "field 'ivBeauty' and method 'onClick'");
    target.ivBeauty = Utils.castView(view, R.id.iv_beauty, "field 'ivBeauty'", AppCompatImageView.class);
    ivBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", AppCompatImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_style, "field 'ivStyle' and method 'onClick'");
    target.ivStyle = Utils.castView(view, R.id.iv_style, "field 'ivStyle'", AppCompatImageView.class);
    ivStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close and save icons have no activity field. The click listener is their only binding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onClick'");
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowPhotoActivity target = this.target;
    // A second call throws before anything is cleared, because target was set to null on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen activity view fields are set to null, so none of them still points at a view
    // after unbinding.
    target.llBeauty = null;
    target.llFilter = null;
    target.llStyle = null;
    target.mGlSurfaceView = null;
    target.vpMain = null;
    target.seekbarSkin = null;
    target.seekbarShape = null;
    target.seekBarFilter = null;
    target.tvSkin = null;
    target.tvShape = null;
    target.rvFilter = null;
    target.rvStyle = null;
    target.ivGallery = null;
    target.ivBeauty = null;
    target.ivFilter = null;
    target.ivStyle = null;

    // Each stored view loses its listener and is then dropped, so neither the views nor this
    // object keep the activity reachable.
    tvSkinView.setOnClickListener(null);
    tvSkinView = null;
    tvShapeView.setOnClickListener(null);
    tvShapeView = null;
    ivGalleryView.setOnClickListener(null);
    ivGalleryView = null;
    ivBeautyView.setOnClickListener(null);
    ivBeautyView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivStyleView.setOnClickListener(null);
    ivStyleView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
  }
}
