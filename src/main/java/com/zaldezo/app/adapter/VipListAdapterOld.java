/*
 * Binds the older Billing SkuDetails into vip_item cards, one per SKU. setPos stores the selected
 * position and rebinds every row. Each bind logs the SKU, sets the check mark, copies the
 * formatted price straight from getPrice, picks a member label from the SKU id and cycles the card
 * background by position. mContext, kept from the constructor, resolves the label strings.
 */
package com.zaldezo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.android.billingclient.api.SkuDetails;
import com.zaldezo.app.R;
import com.blankj.utilcode.util.LogUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Same vip_item layout and selection rules as VipListAdapter, but bound to SkuDetails. selectPos starts
 * at 0, so the first row is checked.
 */
public class VipListAdapterOld extends RecyclerArrayAdapter<SkuDetails> {
    Context mContext;
    private int selectPos = 0;

    public VipListAdapterOld(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder<SkuDetails> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(parent);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    class MyHolder extends BaseViewHolder<SkuDetails> {
        private LinearLayoutCompat llRoot;
        private AppCompatTextView tvDes;
        private AppCompatTextView tvType;
        private AppCompatTextView tvPrice;
        private AppCompatImageView ivRight;
        public MyHolder(ViewGroup parent) {
            super(parent, R.layout.vip_item);
            llRoot = $(R.id.ll_root);
            tvDes = $(R.id.tv_des);
            tvType = $(R.id.tv_type);
            tvPrice = $(R.id.tv_price);
            ivRight = $(R.id.iv_right);
        }

        @Override
        public void setData(SkuDetails data) {
            LogUtils.e("test_fxr","SkuDetails:"+data.toString());
            // The check mark shows only on the row whose adapter position equals selectPos.
            if (getAdapterPosition() == selectPos) {
                ivRight.setVisibility(View.VISIBLE);
            } else {
                ivRight.setVisibility(View.INVISIBLE);
            }
            // Unlike the ProductDetails adapter, the price comes from a single getPrice call, with
            // no offer or pricing-phase lookup.
            tvPrice.setText(data.getPrice());


            // Only the four listed SKU ids set the label; any other SKU leaves tvDes with its
            // previous text, which on a recycled holder may belong to another row.
            switch (data.getSku()) {
                case "zaldezo.v1.weekly.all_features":
                    tvDes.setText(mContext.getString(R.string.weekly_member));
                    break;

                case "zaldezo.v1.monthly.all_features":
                    tvDes.setText(mContext.getString(R.string.monthly_member));
                    break;

                case "zaldezo.v1.half_year.all_features":
                    tvDes.setText(mContext.getString(R.string.half_year_member));
                    break;

                case "zaldezo.v1.yearly.all_features":
                    tvDes.setText(mContext.getString(R.string.yearly_member));
                    break;
            }
            // Three backgrounds repeat down the list: position 0 gets the style shape, 1 the head
            // shape, 2 the user shape, and 3 the style shape again, since 3 % 3 = 0.
            int index = getAdapterPosition()%3;
            switch(index){
                case 0:
                    llRoot.setBackgroundResource(R.drawable.home_style_shape);
                    break;
                case 1:
                    llRoot.setBackgroundResource(R.drawable.home_head_shape);
                    break;
                case 2:
                    llRoot.setBackgroundResource(R.drawable.home_user_shape);
                    break;
            }
        }
    }

    /**
     * Rebinds all rows so the old check mark clears; pos is stored as given, so a value outside
     * the list leaves no row checked.
     */
    public void setPos(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    public int getPos() {
        return selectPos;
    }
}
