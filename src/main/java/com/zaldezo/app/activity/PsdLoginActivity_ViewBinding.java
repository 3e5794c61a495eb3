/*
 * Connects a PsdLoginActivity to views in its layout and sends clicks on five of them to the
 * activity's one onClick handler. The constructor finds each view by id under a root view. It
 * casts and stores the ones the activity keeps as fields, and gives each clickable one a
 * debouncing listener while remembering that view in a private field. unbind undoes all of this
 * one time: it clears the activity's fields, detaches every listener and drops the remembered
 * views. A second call throws IllegalStateException.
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

public class PsdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private PsdLoginActivity target;

  /**
   * This and the other private View fields are kept only so unbind can remove the listeners it
   * attached.
   */
  private View tvCountryCodeView;

  private View tvSubView;

  private View ibBackView;

  private View tvRegisterView;

  private View tvGetView;

  @UiThread
  public PsdLoginActivity_ViewBinding(PsdLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsdLoginActivity_ViewBinding(final PsdLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id; the description string goes into that error so it names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onClick'");
    // The cast throws, naming the field, if the view with this id is not an AppCompatTextView.
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", AppCompatTextView.class);
    tvCountryCodeView = view;
    // The debouncing listener suppresses a click that comes right after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    // The view at tv_login_tip must be an AppCompatCheckBox, or this lookup throws.
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onClick'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", AppCompatTextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, register and get have no field in the activity, so only the listener is attached and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'onClick'");
    tvGetView = view;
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
    PsdLoginActivity target = this.target;
    // A repeat unbind fails here before it touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryCode = null;
    target.etPhone = null;
    target.tvLoginTip = null;
    target.tvSub = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // listener class.
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
  }
}
