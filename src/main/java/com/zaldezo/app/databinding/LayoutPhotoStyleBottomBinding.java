/*
 * Holds typed references to the layout_photo_style_bottom views, which are a LinearLayoutCompat
 * root and one EasyRecyclerView. inflate builds the tree and passes its top view to bind. bind
 * casts the root, finds the list by id, and throws if it is absent.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public final class LayoutPhotoStyleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayoutCompat llStyle;

  @NonNull
  public final EasyRecyclerView rvStyle;

  private LayoutPhotoStyleBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llStyle, @NonNull EasyRecyclerView rvStyle) {
    this.rootView = rootView;
    this.llStyle = llStyle;
    this.rvStyle = rvStyle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoStyleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoStyleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so this returns the inflated top view and not parent.
    View root = inflater.inflate(R.layout.layout_photo_style_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoStyleBottomBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayoutCompat fails here before the child lookup.
      LinearLayoutCompat llStyle = (LinearLayoutCompat) rootView;

      id = R.id.rv_style;
      EasyRecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      return new LayoutPhotoStyleBottomBinding((LinearLayoutCompat) rootView, llStyle, rvStyle);
    }
    // Only a break reaches this line, so id is always R.id.rv_style, the single child looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
