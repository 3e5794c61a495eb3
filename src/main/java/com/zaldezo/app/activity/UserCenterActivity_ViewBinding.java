/*
 * Binds UserCenterActivity to its layout. The constructor looks up six views into the activity's
 * fields and attaches click listeners to ten views. Each listener forwards to the activity's
 * single onClick, which tells the views apart by id. unbind reverses all of this, clearing the
 * activity's fields and every listener, and it may run only once.
 */
package com.zaldezo.app.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldezo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private UserCenterActivity target;

  /**
   * Click views are kept in fields so unbind can remove their listeners. tvOpen is both an
   * activity field and a click target.
   */
  private View tvOpenView;
  private View ibBackView;
  private View llUserView;
  private View llVersionView;
  private View llGradeView;
  private View llShareView;
  private View llConnectView;
  private View llPrivateView;
  private View llAboutView;
  private View llSetView;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has another type. A layout change therefore fails at bind time rather than later
    // with a null.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", AppCompatTextView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", AppCompatTextView.class);
    target.tvVipDetail = Utils.findRequiredViewAsType(source, R.id.tv_vip_detail, "field 'tvVipDetail'", AppCompatTextView.class);
    // tvOpen is looked up once as a plain View, then cast for the field and reused for the
    // listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", AppCompatTextView.class);
    tvOpenView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // through a posted runnable. A second tap before that runnable runs is dropped, so a quick
    // double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onClick can switch on its id.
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
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onClick'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onClick'");
    llGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_connect, "method 'onClick'");
    llConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private, "method 'onClick'");
    llPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'onClick'");
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvVipName = null;
    target.tvVipDetail = null;
    // After this, any activity code that reads these fields sees null.
    target.tvOpen = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener class.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llConnectView.setOnClickListener(null);
    llConnectView = null;
    llPrivateView.setOnClickListener(null);
    llPrivateView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
  }
}
