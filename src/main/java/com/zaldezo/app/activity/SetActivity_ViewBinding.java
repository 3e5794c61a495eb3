/*
 * Connects SetActivity's annotated fields and onClick to the views in its layout. The constructor
 * looks up each required view, stores it in the matching activity field, and attaches a debouncing
 * click listener that forwards to target.onClick. Every view that gets a listener is also kept in
 * a private field, because unbind has to remove those listeners later. unbind can run only once:
 * it clears the activity's view fields, detaches every listener, and drops the references held
 * here.
 */
package com.zaldezo.app.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldezo.app.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call sees null and fails.
   */
  private SetActivity target;

  /**
   * These private view fields exist only so that unbind can remove the click listeners. Where a
   * view also has a field in the activity, both point to the same view.
   */
  private View llPsdView;

  private View llBindWxView;

  private View llBindQqView;

  private View llBindHwView;

  private View llBindXmView;

  private View ibBackView;

  private View llPhoneView;

  private View llLoginOutAccountView;

  private View tvExitView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view is not of
    // the given type. The label string names the field in that error.
    target.tvPhoneStatus = Utils.findRequiredViewAsType(source, R.id.tv_phone_status, "field 'tvPhoneStatus'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvWxStatus = Utils.findRequiredViewAsType(source, R.id.tv_wx_status, "field 'tvWxStatus'", AppCompatTextView.class);
    target.tvQqStatus = Utils.findRequiredViewAsType(source, R.id.tv_qq_status, "field 'tvQqStatus'", AppCompatTextView.class);
    target.tvHwStatus = Utils.findRequiredViewAsType(source, R.id.tv_hw_status, "field 'tvHwStatus'", AppCompatTextView.class);
    target.tvXmStatus = Utils.findRequiredViewAsType(source, R.id.tv_xm_status, "field 'tvXmStatus'", AppCompatTextView.class);
    // Rows that are both a field and a click target are looked up once, cast to the field type,
    // stored for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_psd, "field 'llPsd' and method 'onClick'");
    target.llPsd = Utils.castView(view, R.id.ll_psd, "field 'llPsd'", LinearLayoutCompat.class);
    llPsdView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach doClick, and doClick
    // forwards the clicked view to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wx, "field 'llBindWx' and method 'onClick'");
    target.llBindWx = Utils.castView(view, R.id.ll_bind_wx, "field 'llBindWx'", LinearLayoutCompat.class);
    llBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_qq, "field 'llBindQq' and method 'onClick'");
    target.llBindQq = Utils.castView(view, R.id.ll_bind_qq, "field 'llBindQq'", LinearLayoutCompat.class);
    llBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_hw, "field 'llBindHw' and method 'onClick'");
    target.llBindHw = Utils.castView(view, R.id.ll_bind_hw, "field 'llBindHw'", LinearLayoutCompat.class);
    llBindHwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_xm, "field 'llBindXm' and method 'onClick'");
    target.llBindXm = Utils.castView(view, R.id.ll_bind_xm, "field 'llBindXm'", LinearLayoutCompat.class);
    llBindXmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button, phone row, close-account row and exit text get a click listener only, with
    // no activity field, so they appear only in this class's own fields.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loginOut_account, "method 'onClick'");
    llLoginOutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Fails fast on a second unbind, before any fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields keeps it from reaching views after unbinding.
    target.tvPhoneStatus = null;
    target.tvPhone = null;
    target.tvWxStatus = null;
    target.tvQqStatus = null;
    target.tvHwStatus = null;
    target.tvXmStatus = null;
    target.llPsd = null;
    target.llBindWx = null;
    target.llBindQq = null;
    target.llBindHw = null;
    target.llBindXm = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listeners hold
    // through target.
    llPsdView.setOnClickListener(null);
    llPsdView = null;
    llBindWxView.setOnClickListener(null);
    llBindWxView = null;
    llBindQqView.setOnClickListener(null);
    llBindQqView = null;
    llBindHwView.setOnClickListener(null);
    llBindHwView = null;
    llBindXmView.setOnClickListener(null);
    llBindXmView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llLoginOutAccountView.setOnClickListener(null);
    llLoginOutAccountView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
