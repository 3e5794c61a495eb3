/*
 * Assigns the fragment's rvMain from rv_main in the given view, throwing if the view is absent or
 * of another type. unbind nulls the field and clears the target, so calling it twice throws
 * IllegalStateException.
 */
package com.zaldezo.app.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldezo.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BeautySkinFragment_ViewBinding implements Unbinder {
  private BeautySkinFragment target;

  public BeautySkinFragment_ViewBinding(BeautySkinFragment target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    BeautySkinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
  }
}
