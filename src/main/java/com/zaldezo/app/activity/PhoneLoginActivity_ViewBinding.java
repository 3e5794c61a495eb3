/*
 * Wires PhoneLoginActivity's three view fields to views found under a root view and sends clicks
 * on five views to the activity's single onClick method. Each clickable view is kept in a field so
 * that unbind can later detach its listener. unbind clears both the activity's fields and these
 * stored views, and it may run only once.
 */
package com.zaldezo.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldezo.app.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a second unbind call is detected.
   */
  private PhoneLoginActivity target;

  private View viewTvCountryCode;
  private View viewIbBack;
  private View viewTvSub;
  private View viewTvRegister;
  private View viewTvGet;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run; the
    // activity calls bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error. The same view becomes both the tvCountryCode field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onClick'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", AppCompatTextView.class);
    viewTvCountryCode = view;
    // DebouncingOnClickListener ignores a further click that arrives before it resets on the main
    // thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etPhone and tvLoginTip are bound as fields only and get no click listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'onClick'");
    viewTvGet = view;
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
    PhoneLoginActivity target = this.target;
    // A second unbind call throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so the activity no longer holds the views.
    target.tvCountryCode = null;
    target.etPhone = null;
    target.tvLoginTip = null;

    // Removing each listener drops the view's reference to the activity held through the anonymous
    // listener.
    viewTvCountryCode.setOnClickListener(null);
    viewTvCountryCode = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
  }
}
