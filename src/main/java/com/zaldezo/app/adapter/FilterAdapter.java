/*
 * Binds FilterBean items into filter_item rows and tracks one selected row, shared by all holders
 * through selectPos. setSelectPos stores the row and rebinds the whole list. Each bind then dims
 * the selected row's image and decides whether that row's edit icon shows.
 */
package com.zaldezo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.FilterBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class FilterAdapter extends RecyclerArrayAdapter<FilterBean> {
    /**
     * -1 matches no adapter position, so no filter starts out selected.
     */
    private int selectPos = -1;

    public FilterAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<FilterBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    public void setSelectPos(int pos) {
        selectPos = pos;
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }

    class ViewHolder extends BaseViewHolder<FilterBean> {
        private AppCompatImageView ivMain;
        private AppCompatImageView ivEdit;
        private AppCompatTextView tvName;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.filter_item);
            ivMain = $(R.id.iv_main);
            ivEdit = $(R.id.iv_edit);
            tvName = $(R.id.tv_name);
        }

        @Override
        public void setData(FilterBean data) {
            tvName.setText(data.name);
            ivMain.setBackgroundResource(data.res);
            int pos = getAdapterPosition();
            // Row 0 never shows the edit icon, whether or not it is selected; every other row
            // shows it only while selected.
            if (pos == 0) ivEdit.setVisibility(View.INVISIBLE);
            if (pos == selectPos) {
                if (pos == 0) {
                    ivEdit.setVisibility(View.INVISIBLE);
                } else {
                    ivEdit.setVisibility(View.VISIBLE);
                }
                // The selected row is dimmed to 30% opacity; the else branch resets alpha to 1
                // because a recycled holder keeps the last value set on it.
                ivMain.setAlpha(0.3f);
            } else {
                ivMain.setAlpha(1f);
                ivEdit.setVisibility(View.INVISIBLE);
            }
        }
    }
}
