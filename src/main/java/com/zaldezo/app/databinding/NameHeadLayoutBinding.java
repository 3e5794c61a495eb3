/*
 * Holds typed references to the views of the name_head_layout tree: the LinearLayoutCompat root,
 * an AppCompatEditText, a CircleImageView and two AppCompatTextView children. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves each child by id once,
 * then either returns a binding or throws a NullPointerException naming the first id it could not
 * find. All fields are final, so a binding never changes which views it points at.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NameHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final CircleImageView ivMain;

  @NonNull
  public final AppCompatTextView tvClick;

  @NonNull
  public final AppCompatTextView tvSave;

  private NameHeadLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etName, @NonNull CircleImageView ivMain,
      @NonNull AppCompatTextView tvClick, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivMain = ivMain;
    this.tvClick = tvClick;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NameHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root comes back detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; a non-null
    // parent only shapes its layout params, and the flag below handles attaching.
    View root = inflater.inflate(R.layout.name_head_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameHeadLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.et_name;
      // findChildViewById searches only the descendants of rootView, so a root that is not a
      // ViewGroup makes every lookup return null.
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_main;
      CircleImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_click;
      AppCompatTextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; any other root
      // type throws ClassCastException after all four lookups succeed.
      return new NameHeadLayoutBinding((LinearLayoutCompat) rootView, etName, ivMain, tvClick,
          tvSave);
    }
    // Only the first absent id in check order is named, e.g. "com.zaldezo.app:id/et_name"
    // when et_name is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
