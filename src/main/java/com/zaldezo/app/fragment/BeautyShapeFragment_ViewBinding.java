/*
 * Looks up rv_main in the inflated view and assigns it to the fragment's rvMain, failing if the
 * view is missing or has the wrong type. unbind clears the field and drops the target, so a second
 * unbind throws.
 */
package com.zaldezo.app.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldezo.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BeautyShapeFragment_ViewBinding implements Unbinder {
    private BeautyShapeFragment target;

    public BeautyShapeFragment_ViewBinding(BeautyShapeFragment target, View source) {
        this.target = target;

        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        BeautyShapeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMain = null;
    }
}
