/*
 * Binds StyleBean items into style_item rows, where the first row shows an image and every later
 * row shows its own position number instead. selectPos, set through setSelectPos, decides which
 * row's name label is highlighted. Changing it rebinds the whole list, so the old highlight is
 * cleared.
 */
package com.zaldezo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zaldezo.app.R;
import com.zaldezo.app.bean.StyleBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class StyleAdapter extends RecyclerArrayAdapter<StyleBean> {
    /**
     * -1 matches no row, so no style label is highlighted at start.
     */
    private int selectPos = -1;

    public StyleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<StyleBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    public void setSelectPos(int pos) {
        selectPos = pos;
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }

    class ViewHolder extends BaseViewHolder<StyleBean> {
        private AppCompatTextView tvMain;
        private AppCompatImageView ivMain;
        private AppCompatTextView tvName;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.style_item);
            tvMain = $(R.id.tv_main);
            ivMain = $(R.id.iv_main);
            tvName = $(R.id.tv_name);
        }

        @Override
        public void setData(StyleBean data) {
            int pos = getAdapterPosition();
            // Row 0 shows data.res as an image; every other row hides the image and shows its
            // position, e.g. the row at position 3 shows "3", and data.res is not used for those
            // rows.
            if (pos == 0) {
                ivMain.setVisibility(View.VISIBLE);
                tvMain.setVisibility(View.GONE);
                ivMain.setBackgroundResource(data.res);
            } else {
                ivMain.setVisibility(View.GONE);
                tvMain.setVisibility(View.VISIBLE);
                tvMain.setText(pos + "");
            }
            tvName.setText(data.name);
            // The selected label gets the _9F90F9 background with white text and the others get
            // gray2 with gray3 text; both branches set both values, so a recycled holder never
            // keeps an old highlight.
            if (pos == selectPos) {
                tvName.setBackgroundResource(R.color._9F90F9);
                tvName.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                tvName.setBackgroundResource(R.color.gray2);
                tvName.setTextColor(getContext().getResources().getColor(R.color.gray3));
            }
        }
    }
}
