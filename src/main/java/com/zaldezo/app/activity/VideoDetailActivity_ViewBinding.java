/*
 * Fills VideoDetailActivity's player field and sends taps on the back icon and the save row to its
 * onClick, passing the tapped view. unbind clears the field and both listeners, and a second
 * unbind throws.
 */
package com.zaldezo.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldezo.app.R;
import com.dueeeke.videoplayer.player.VideoView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View ivBackView;
  private View llSaveView;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if v_main is missing or is not a VideoView. onCreate relies on this
    // before it reads the player's layout params.
    target.vMain = Utils.findRequiredViewAsType(source, R.id.v_main, "field 'vMain'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    llSaveView = view;
    // The debouncing listener drops a second tap that arrives before its re-enable runs. This
    // helps keep a fast double tap on save from starting the copy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMain = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
  }
}
