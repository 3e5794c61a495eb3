/*
 * Holds typed references to the layout_style_bottom views, which are a LinearLayoutCompat root, a
 * close image button, an EasyRecyclerView and a text view. inflate builds the tree and passes its
 * top view to bind. bind finds the three children in a fixed order and either returns a binding or
 * throws, naming the first missing id.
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

public final class LayoutStyleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btStyleClose;

  /**
   * Same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat llStyle;

  @NonNull
  public final EasyRecyclerView rvStyle;

  @NonNull
  public final AppCompatTextView tvStyleRecover;

  private LayoutStyleBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btStyleClose, @NonNull LinearLayoutCompat llStyle,
      @NonNull EasyRecyclerView rvStyle, @NonNull AppCompatTextView tvStyleRecover) {
    this.rootView = rootView;
    this.btStyleClose = btStyleClose;
    this.llStyle = llStyle;
    this.rvStyle = rvStyle;
    this.tvStyleRecover = tvStyleRecover;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so bind always receives the inflated top view.
    View root = inflater.inflate(R.layout.layout_style_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyleBottomBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // Lookups run bt_style_close, rv_style, tv_style_recover; if the button and list exist but
    // tv_style_recover does not, id ends at R.id.tv_style_recover.
    missingId: {
      id = R.id.bt_style_close;
      AppCompatImageButton btStyleClose = ViewBindings.findChildViewById(rootView, id);
      if (btStyleClose == null) {
        break missingId;
      }

      // This cast sits after the first lookup, so a missing bt_style_close throws
      // NullPointerException before the root's type is checked.
      LinearLayoutCompat llStyle = (LinearLayoutCompat) rootView;

      id = R.id.rv_style;
      EasyRecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_style_recover;
      AppCompatTextView tvStyleRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleRecover == null) {
        break missingId;
      }

      return new LayoutStyleBottomBinding((LinearLayoutCompat) rootView, btStyleClose, llStyle,
          rvStyle, tvStyleRecover);
    }
    // id still holds the id that failed, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
