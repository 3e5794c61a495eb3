/*
 * Holds typed references to the layout_photo_filter_bottom views, which are a LinearLayoutCompat
 * root, an EasyRecyclerView and a SeekBar. inflate builds the tree and hands its top view to bind.
 * bind checks the two children and either returns a binding or throws a NullPointerException
 * naming the missing view's resource.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public final class LayoutPhotoFilterBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, since bind takes it from the root by a cast.
   */
  @NonNull
  public final LinearLayoutCompat llFilter;

  @NonNull
  public final EasyRecyclerView rvFilter;

  @NonNull
  public final SeekBar seekbarFilter;

  private LayoutPhotoFilterBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llFilter, @NonNull EasyRecyclerView rvFilter,
      @NonNull SeekBar seekbarFilter) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.rvFilter = rvFilter;
    this.seekbarFilter = seekbarFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoFilterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoFilterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout's own top view; with true it would return parent
    // instead.
    View root = inflater.inflate(R.layout.layout_photo_filter_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoFilterBottomBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when both children exist.
      LinearLayoutCompat llFilter = (LinearLayoutCompat) rootView;

      // rv_filter is checked before seekbar_filter, so when both are missing only rv_filter is
      // reported.
      id = R.id.rv_filter;
      EasyRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.seekbar_filter;
      SeekBar seekbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFilter == null) {
        break missingId;
      }

      return new LayoutPhotoFilterBottomBinding((LinearLayoutCompat) rootView, llFilter, rvFilter,
          seekbarFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
