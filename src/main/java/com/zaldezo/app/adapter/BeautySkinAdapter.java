/*
 * Binds SkinBean items into beauty_skin_item rows, each showing a name and a background image, and
 * marks one row as selected. The caller changes the selection through setSelectPos, which rebinds
 * every row so that each holder compares its own adapter position with the shared selectPos.
 */
package com.zaldezo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.SkinBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BeautySkinAdapter extends RecyclerArrayAdapter<SkinBean> {
    /**
     * An int field starts at 0, so the first row is marked as selected until setSelectPos is
     * called.
     */
    private int selectPos;

    public BeautySkinAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<SkinBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    public void setSelectPos(int pos) {
        selectPos = pos;
        // Rebinds every row, so the previously selected row hides its marker as well as the new
        // one showing it.
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }

    class ViewHolder extends BaseViewHolder<SkinBean> {
        private final AppCompatImageView ivMain;
        private final AppCompatTextView tvName;
        private final View vSelect;


        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.beauty_skin_item);
            ivMain = $(R.id.iv_main);
            tvName = $(R.id.tv_name);
            vSelect = $(R.id.v_select);
        }

        @Override
        public void setData(SkinBean data) {
            tvName.setText(data.name);
            ivMain.setBackgroundResource(data.res);
            if (selectPos == getAdapterPosition()) {
                vSelect.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the marker's space, so rows keep the same size whether or not
                // they are selected.
                vSelect.setVisibility(View.INVISIBLE);
            }
        }
    }
}
