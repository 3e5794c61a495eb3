/*
 * Connects the password screen's three input fields to the activity and forwards back and confirm
 * clicks to its onClick method. It keeps the two clickable views so unbind can detach them.
 * Binding must happen before confirm reads the inputs, and unbind may run only once.
 */
package com.zaldezo.app.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldezo.app.R;

public class ResetPsdActivity_ViewBinding implements Unbinder {
  private ResetPsdActivity target;

  private View ibBackView;
  private View tvConfirmView;

  public ResetPsdActivity_ViewBinding(ResetPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPsdActivity_ViewBinding(ResetPsdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or if the view is not an AppCompatEditText.
    target.etOldPsd = Utils.findRequiredViewAsType(source, R.id.et_old_psd, "field 'etOldPsd'", AppCompatEditText.class);
    target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.et_new_psd, "field 'etNewPsd'", AppCompatEditText.class);
    target.etNewPsd2 = Utils.findRequiredViewAsType(source, R.id.et_new_psd2, "field 'etNewPsd2'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // The debounced listener keeps a quick double tap from sending two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPsdActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPsd = null;
    target.etNewPsd = null;
    target.etNewPsd2 = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
