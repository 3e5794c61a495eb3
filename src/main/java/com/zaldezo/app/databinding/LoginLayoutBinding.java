/*
 * Holds typed references to the login_layout views, which are a LinearLayoutCompat root, a back
 * image button, five image views, a text view and a check box. inflate builds the tree and hands
 * its top view to bind. bind looks up all eight children in a fixed order, stopping at the first
 * missing one. It then either returns a binding with every field set, or throws a
 * NullPointerException whose message names that child's resource.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivHw;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivWx;

  @NonNull
  public final AppCompatImageView ivXm;

  @NonNull
  public final AppCompatTextView tvLogin;

  /**
   * Typed as AppCompatCheckBox, so callers get the checked-state methods from tvLoginTip and not
   * only text.
   */
  @NonNull
  public final AppCompatCheckBox tvLoginTip;

  private LoginLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageView ivHw,
      @NonNull AppCompatImageView ivPhone, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivWx, @NonNull AppCompatImageView ivXm,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatCheckBox tvLoginTip) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivHw = ivHw;
    this.ivPhone = ivPhone;
    this.ivQq = ivQq;
    this.ivWx = ivWx;
    this.ivXm = ivXm;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own top view; a parent passed in only shapes its
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // The order is ib_back, iv_hw, iv_phone, iv_qq, iv_wx, iv_xm, tv_login, tv_login_tip; if the
    // first six are found but tv_login is not, the break leaves id at R.id.tv_login.
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_hw;
      AppCompatImageView ivHw = ViewBindings.findChildViewById(rootView, id);
      if (ivHw == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      AppCompatImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_xm;
      AppCompatImageView ivXm = ViewBindings.findChildViewById(rootView, id);
      if (ivXm == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      AppCompatCheckBox tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      // The root cast comes last, so it runs only once all eight children are found, and it throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new LoginLayoutBinding((LinearLayoutCompat) rootView, ibBack, ivHw, ivPhone, ivQq,
          ivWx, ivXm, tvLogin, tvLoginTip);
    }
    // id holds the failing child's id, which getResourceName turns into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
