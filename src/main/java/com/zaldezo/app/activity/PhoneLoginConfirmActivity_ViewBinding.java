/*
 * Binds PhoneLoginConfirmActivity's code input and code button and sends clicks on the code, back
 * and login views to the activity's onClick. It keeps those three views so that unbind can detach
 * their listeners and clear the activity's fields. unbind may run only once.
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

public class PhoneLoginConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value marks the bindings as cleared.
   */
  private PhoneLoginConfirmActivity target;

  private View viewTvCode;
  private View viewIbBack;
  private View viewTvLogin;

  @UiThread
  public PhoneLoginConfirmActivity_ViewBinding(PhoneLoginConfirmActivity target) {
    // Uses the decor view as the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginConfirmActivity_ViewBinding(PhoneLoginConfirmActivity target, View source) {
    this.target = target;

    View view;
    // etCode is bound as a field only; it has no click handler.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    // tvCode is both a field and a click target. The single view is cast for the field and kept in
    // viewTvCode for unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", AppCompatTextView.class);
    viewTvCode = view;
    // The debounced listener lets a rapid double tap on the code button reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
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
    PhoneLoginConfirmActivity target = this.target;
    // Throws on a second call so bindings are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvCode = null;

    // Detaching the listeners drops each view's reference to the activity.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
