/*
 * Supplies typed references to the subscription_layout views: an AppCompatImageButton, an
 * EasyRecyclerView and four AppCompatTextView fields under a LinearLayoutCompat root. Either
 * inflate overload builds the tree and delegates to bind. bind fetches the six children by id one
 * after another and throws on the first one it cannot find, so every field of a constructed
 * binding is set.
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

public final class SubscriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  /**
   * Typed as EasyRecyclerView from the com.jude.easyrecyclerview library, so the view declared
   * under rv_main must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final EasyRecyclerView rvMain;

  @NonNull
  public final AppCompatTextView tvPrivate;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvSub;

  @NonNull
  public final AppCompatTextView tvUse;

  private SubscriptionLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull EasyRecyclerView rvMain,
      @NonNull AppCompatTextView tvPrivate, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvSub, @NonNull AppCompatTextView tvUse) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rvMain = rvMain;
    this.tvPrivate = tvPrivate;
    this.tvStart = tvStart;
    this.tvSub = tvSub;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that cannot
    // reach parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout parameters here; attaching happens
    // below so that root is the inflated view and not parent.
    View root = inflater.inflate(R.layout.subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rv_main;
      EasyRecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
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

      id = R.id.tv_sub;
      AppCompatTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_use;
      AppCompatTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // All six lookups succeeded; casting the root to LinearLayoutCompat is the last check,
      // failing with ClassCastException for any other root type.
      return new SubscriptionLayoutBinding((LinearLayoutCompat) rootView, ibBack, rvMain, tvPrivate,
          tvStart, tvSub, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
