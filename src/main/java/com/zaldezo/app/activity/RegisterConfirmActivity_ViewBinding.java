/*
 * Connects RegisterConfirmActivity's etCode, tvCode and etPsd fields to its layout, and sends
 * clicks on the code label, back button and login button to its onClick. Construction needs the
 * content view to be set already. unbind clears the fields and listeners once, and throws if
 * called again.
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

public class RegisterConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeat call is detected.
   */
  private RegisterConfirmActivity target;

  /**
   * Kept only so unbind can take the listener off this view; the same goes for the other two.
   */
  private View tvCodeView;

  private View ibBackView;

  private View tvLoginView;

  @UiThread
  public RegisterConfirmActivity_ViewBinding(RegisterConfirmActivity target) {
    // The decor view is the search root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterConfirmActivity_ViewBinding(final RegisterConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming etCode, if et_code is missing or is not an AppCompatEditText.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", AppCompatTextView.class);
    tvCodeView = view;
    // Debouncing means a double tap on the resend label reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same required lookup and cast applies to the password field.
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", AppCompatEditText.class);
    // Back and login are bound for clicks only, with no activity field.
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
    RegisterConfirmActivity target = this.target;
    // Prevents clearing twice; the second call fails before anything is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvCode = null;
    target.etPsd = null;

    // Each listener is removed so the views no longer reference the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
