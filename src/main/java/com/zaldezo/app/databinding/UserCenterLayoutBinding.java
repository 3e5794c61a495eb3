/*
 * Wraps an inflated user_center_layout view tree and exposes its fifteen identified child views as
 * public final fields, so callers reach them without repeated id lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves each child in a fixed order and
 * builds the object through the private constructor. bind can also be called directly on a view
 * tree that is already inflated. Once built, the fields and the root never change, and a layout
 * lacking any expected id makes bind throw instead of returning a partly filled object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserCenterLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and read through getRoot, which returns it
   * already typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayoutCompat llAbout;

  @NonNull
  public final LinearLayoutCompat llConnect;

  @NonNull
  public final LinearLayoutCompat llGrade;

  @NonNull
  public final LinearLayoutCompat llPrivate;

  @NonNull
  public final LinearLayoutCompat llSet;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LinearLayoutCompat llUser;

  @NonNull
  public final LinearLayoutCompat llVersion;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvVipDetail;

  @NonNull
  public final AppCompatTextView tvVipName;

  /**
   * Private, so bind is the only path that creates an instance, and only after all fifteen lookups
   * have returned non-null views.
   */
  private UserCenterLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull CircleImageView ivHead,
      @NonNull LinearLayoutCompat llAbout, @NonNull LinearLayoutCompat llConnect,
      @NonNull LinearLayoutCompat llGrade, @NonNull LinearLayoutCompat llPrivate,
      @NonNull LinearLayoutCompat llSet, @NonNull LinearLayoutCompat llShare,
      @NonNull LinearLayoutCompat llUser, @NonNull LinearLayoutCompat llVersion,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOpen, @NonNull AppCompatTextView tvVipDetail,
      @NonNull AppCompatTextView tvVipName) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivHead = ivHead;
    this.llAbout = llAbout;
    this.llConnect = llConnect;
    this.llGrade = llGrade;
    this.llPrivate = llPrivate;
    this.llSet = llSet;
    this.llShare = llShare;
    this.llUser = llUser;
    this.llVersion = llVersion;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvVipDetail = tvVipDetail;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which bind needs; a non-null parent still lets the root's layout attributes
    // become parameters fitting that parent.
    View root = inflater.inflate(R.layout.user_center_layout, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and a NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is assigned before each search, after a
    // break it names exactly the first view that was not found.
    int id;
    // Every lookup breaks out of this labelled block on a null result, skipping the return so
    // control falls through to the error path after it.
    missingId: {
      id = R.id.ib_back;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // view carries the id. For example, if ib_back is present but iv_head is absent, id is left
      // at R.id.iv_head and the thrown message names that entry.
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayoutCompat llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayoutCompat llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayoutCompat llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayoutCompat llPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayoutCompat llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayoutCompat llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayoutCompat llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_vip_detail;
      AppCompatTextView tvVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDetail == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      AppCompatTextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; a different view tree that
      // carries all these ids but has another root type fails here with a ClassCastException.
      return new UserCenterLayoutBinding((LinearLayoutCompat) rootView, ibBack, ivHead, llAbout,
          llConnect, llGrade, llPrivate, llSet, llShare, llUser, llVersion, tvId, tvName, tvOpen,
          tvVipDetail, tvVipName);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
