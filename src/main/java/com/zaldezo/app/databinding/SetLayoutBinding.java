/*
 * Binds the set_layout screen: one AppCompatImageButton, seven LinearLayoutCompat rows and seven
 * AppCompatTextView fields, all below a LinearLayoutCompat root. inflate creates the tree and
 * defers to bind, which checks the fifteen ids one by one in a fixed order. bind either builds the
 * binding with every reference set or throws, naming the first id it could not find. Because the
 * constructor is private, bind is the only route to an instance.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class SetLayoutBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed through getRoot; it is the same object bind received,
   * cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  /**
   * The seven LinearLayoutCompat fields are child containers found by id, separate from rootView
   * even though they share its type.
   */
  @NonNull
  public final LinearLayoutCompat llBindHw;

  @NonNull
  public final LinearLayoutCompat llBindQq;

  @NonNull
  public final LinearLayoutCompat llBindWx;

  @NonNull
  public final LinearLayoutCompat llBindXm;

  @NonNull
  public final LinearLayoutCompat llLoginOutAccount;

  @NonNull
  public final LinearLayoutCompat llPhone;

  @NonNull
  public final LinearLayoutCompat llPsd;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvHwStatus;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneStatus;

  @NonNull
  public final AppCompatTextView tvQqStatus;

  @NonNull
  public final AppCompatTextView tvWxStatus;

  @NonNull
  public final AppCompatTextView tvXmStatus;

  private SetLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull LinearLayoutCompat llBindHw,
      @NonNull LinearLayoutCompat llBindQq, @NonNull LinearLayoutCompat llBindWx,
      @NonNull LinearLayoutCompat llBindXm, @NonNull LinearLayoutCompat llLoginOutAccount,
      @NonNull LinearLayoutCompat llPhone, @NonNull LinearLayoutCompat llPsd,
      @NonNull AppCompatTextView tvExit, @NonNull AppCompatTextView tvHwStatus,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPhoneStatus,
      @NonNull AppCompatTextView tvQqStatus, @NonNull AppCompatTextView tvWxStatus,
      @NonNull AppCompatTextView tvXmStatus) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llBindHw = llBindHw;
    this.llBindQq = llBindQq;
    this.llBindWx = llBindWx;
    this.llBindXm = llBindXm;
    this.llLoginOutAccount = llLoginOutAccount;
    this.llPhone = llPhone;
    this.llPsd = llPsd;
    this.tvExit = tvExit;
    this.tvHwStatus = tvHwStatus;
    this.tvPhone = tvPhone;
    this.tvPhoneStatus = tvPhoneStatus;
    this.tvQqStatus = tvQqStatus;
    this.tvWxStatus = tvWxStatus;
    this.tvXmStatus = tvXmStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated layout itself; with true,
    // LayoutInflater would return parent instead, and bind would be handed the parent.
    View root = inflater.inflate(R.layout.set_layout, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the layout parameters gained during inflation while still attaching;
      // this path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path after the block knows which one
    // failed.
    int id;
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // The ll_ ids are checked before the tv_ ids; this order decides which name appears in the
      // exception when several views are absent.
      id = R.id.ll_bind_hw;
      LinearLayoutCompat llBindHw = ViewBindings.findChildViewById(rootView, id);
      if (llBindHw == null) {
        break missingId;
      }

      id = R.id.ll_bind_qq;
      LinearLayoutCompat llBindQq = ViewBindings.findChildViewById(rootView, id);
      if (llBindQq == null) {
        break missingId;
      }

      id = R.id.ll_bind_wx;
      LinearLayoutCompat llBindWx = ViewBindings.findChildViewById(rootView, id);
      if (llBindWx == null) {
        break missingId;
      }

      id = R.id.ll_bind_xm;
      LinearLayoutCompat llBindXm = ViewBindings.findChildViewById(rootView, id);
      if (llBindXm == null) {
        break missingId;
      }

      id = R.id.ll_loginOut_account;
      LinearLayoutCompat llLoginOutAccount = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOutAccount == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayoutCompat llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_psd;
      LinearLayoutCompat llPsd = ViewBindings.findChildViewById(rootView, id);
      if (llPsd == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_hw_status;
      AppCompatTextView tvHwStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHwStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_status;
      AppCompatTextView tvPhoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStatus == null) {
        break missingId;
      }

      id = R.id.tv_qq_status;
      AppCompatTextView tvQqStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQqStatus == null) {
        break missingId;
      }

      id = R.id.tv_wx_status;
      AppCompatTextView tvWxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWxStatus == null) {
        break missingId;
      }

      id = R.id.tv_xm_status;
      AppCompatTextView tvXmStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvXmStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast then requires the root passed to
      // bind to be a LinearLayoutCompat.
      return new SetLayoutBinding((LinearLayoutCompat) rootView, ibBack, llBindHw, llBindQq,
          llBindWx, llBindXm, llLoginOutAccount, llPhone, llPsd, tvExit, tvHwStatus, tvPhone,
          tvPhoneStatus, tvQqStatus, tvWxStatus, tvXmStatus);
    }
    // For example, a layout lacking both ll_psd and tv_exit fails at ll_psd, since it is checked
    // first, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
