/*
 * Binds a filter panel: a LinearLayoutCompat root with a close button, an EasyRecyclerView list, a
 * plain SeekBar and a recover text. Inflation routes through bind, which resolves the children by
 * id in a set order and throws with the resource name of the first missing id. llFilter is filled
 * with the root itself.
 */
package com.zaldezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldezo.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public final class LayoutFilterBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btFilterClose;

  @NonNull
  public final LinearLayoutCompat llFilter;

  @NonNull
  public final EasyRecyclerView rvFilter;

  /**
   * Typed as the platform SeekBar, so a view of SeekBar or any of its subclasses, such as
   * AppCompatSeekBar, binds under this id.
   */
  @NonNull
  public final SeekBar seekbarFilter;

  @NonNull
  public final AppCompatTextView tvFilterRecover;

  private LayoutFilterBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btFilterClose, @NonNull LinearLayoutCompat llFilter,
      @NonNull EasyRecyclerView rvFilter, @NonNull SeekBar seekbarFilter,
      @NonNull AppCompatTextView tvFilterRecover) {
    this.rootView = rootView;
    this.btFilterClose = btFilterClose;
    this.llFilter = llFilter;
    this.rvFilter = rvFilter;
    this.seekbarFilter = seekbarFilter;
    this.tvFilterRecover = tvFilterRecover;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. The addView below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_filter_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is bt_filter_close, rv_filter, seekbar_filter, tv_filter_recover. A break
    // leaves id at the first one that returned null, and that is the only id reported.
    missingId: {
      id = R.id.bt_filter_close;
      AppCompatImageButton btFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (btFilterClose == null) {
        break missingId;
      }

      // The root cast comes after the close-button lookup, so a root that is not a
      // LinearLayoutCompat fails with ClassCastException before rv_filter is checked.
      LinearLayoutCompat llFilter = (LinearLayoutCompat) rootView;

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

      id = R.id.tv_filter_recover;
      AppCompatTextView tvFilterRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterRecover == null) {
        break missingId;
      }

      return new LayoutFilterBottomBinding((LinearLayoutCompat) rootView, btFilterClose, llFilter,
          rvFilter, seekbarFilter, tvFilterRecover);
    }
    // getResourceName maps the stored id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
