/*
 * Connects the about screen's back button to AboutActivity.onClick and later disconnects it. The
 * constructor finds the button in the given view tree and wraps the call in a debouncing listener.
 * It keeps the view so unbind can clear that listener.
 */
package com.zaldezo.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldezo.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ibBackView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled on the first call, so a second unbind throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
