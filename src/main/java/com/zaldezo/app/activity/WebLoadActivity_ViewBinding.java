/*
 * Fills WebLoadActivity's title and WebView fields and routes back-button taps to its onClick.
 * unbind clears them once and throws if called again.
 */
package com.zaldezo.app.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldezo.app.R;

public class WebLoadActivity_ViewBinding implements Unbinder {
  private WebLoadActivity target;

  private View ibBackView;

  public WebLoadActivity_ViewBinding(WebLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebLoadActivity_ViewBinding(final WebLoadActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    // Throws here if web_main is missing or not a WebView, before onCreate configures the view.
    target.webMain = Utils.findRequiredViewAsType(source, R.id.web_main, "field 'webMain'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the tapped view is not forwarded.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebLoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webMain = null;

    // Removing the listener drops the anonymous class's reference to target.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
