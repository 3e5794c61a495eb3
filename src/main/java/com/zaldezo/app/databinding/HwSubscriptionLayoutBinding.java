/*
 * Binds the hw_subscription_layout tree to typed fields for its LinearLayoutCompat root and seven
 * required descendants: an image button, an EasyRecyclerView and five text views. Both inflate
 * overloads end in bind, which walks the ids in declaration order from ib_back through tv_use and
 * stops at the first missing one. A binding is constructed only after all seven lookups succeed,
 * so every public field is non-null. Otherwise a NullPointerException carries the missing view's
 * resource name.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public final class HwSubscriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  /**
   * rvMain's type comes from the imported com.jude.easyrecyclerview library, not from the platform
   * or AndroidX.
   */
  @NonNull
  public final EasyRecyclerView rvMain;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvPrivate;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvSubInfo;

  @NonNull
  public final AppCompatTextView tvUse;

  private HwSubscriptionLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull EasyRecyclerView rvMain,
      @NonNull AppCompatTextView tvPay, @NonNull AppCompatTextView tvPrivate,
      @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvSubInfo,
      @NonNull AppCompatTextView tvUse) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rvMain = rvMain;
    this.tvPay = tvPay;
    this.tvPrivate = tvPrivate;
    this.tvStart = tvStart;
    this.tvSubInfo = tvSubInfo;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HwSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root instead of parent. Parent, when given,
    // still turns the root's layout attributes into LayoutParams.
    View root = inflater.inflate(R.layout.hw_subscription_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this throws
      // NullPointerException. Because the view is added first, a later bind failure leaves it in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwSubscriptionLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rv_main;
      // The result is assigned to EasyRecyclerView, so a view of another class under rv_main
      // throws ClassCastException.
      EasyRecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_private;
      AppCompatTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      AppCompatTextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_use;
      AppCompatTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      return new HwSubscriptionLayoutBinding((LinearLayoutCompat) rootView, ibBack, rvMain, tvPay,
          tvPrivate, tvStart, tvSubInfo, tvUse);
    }
    // Example: with ib_back, rv_main and tv_pay found but tv_private absent, the fourth check
    // breaks with id equal to R.id.tv_private, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
