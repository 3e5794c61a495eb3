/*
 * Finds the confirm screen's code input and code label under a root view and assigns them to the
 * activity. Clicks on the code label, the back button and the login button go to the activity's
 * onClick, which tells them apart by view id. The constructor must run before the activity touches
 * etCode or tvCode, and unbind can be called only once.
 */
package com.zaldezo.app.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldezo.app.R;

public class ResetPhoneConfirmActivity_ViewBinding implements Unbinder {
  private ResetPhoneConfirmActivity target;

  private View tvCodeView;
  private View ibBackView;
  private View tvLoginView;

  /**
   * Binds against the activity's decor view, so the activity's content view must already be set.
   */
  public ResetPhoneConfirmActivity_ViewBinding(ResetPhoneConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPhoneConfirmActivity_ViewBinding(ResetPhoneConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    // The code label is both a field and a click target, so the same view is cast into the field
    // and also kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", AppCompatTextView.class);
    tvCodeView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled.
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
  public void unbind() {
    ResetPhoneConfirmActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvCode = null;

    // Listeners are cleared so the views stop calling into the released activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
