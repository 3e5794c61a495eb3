/*
 * Wires BindPhoneConfirmActivity's views and clicks. It assigns etCode and tvCode from the given
 * view tree. It sends taps on the resend label, back button and confirm button to the shared
 * onClick(View), which dispatches on view id. Listeners are debounced so rapid repeated taps are
 * dropped, and each clicked view is kept so unbind can detach its listener.
 */
package com.zaldezo.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldezo.app.R;

public class BindPhoneConfirmActivity_ViewBinding implements Unbinder {
  private BindPhoneConfirmActivity target;

  private View tvCodeView;

  private View ibBackView;

  private View tvLoginView;

  @UiThread
  public BindPhoneConfirmActivity_ViewBinding(BindPhoneConfirmActivity target) {
    // Looks views up in the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneConfirmActivity_ViewBinding(final BindPhoneConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    // tvCode is both a bound field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", AppCompatTextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneConfirmActivity target = this.target;
    // Nulling target first marks the binding as released, so a repeat call throws instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvCode = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
