/*
 * Binds Play Billing ProductDetails into vip_item cards, one per product. The caller moves the
 * check mark with setPos, which stores selectPos and rebinds all rows. Each bind in MyHolder then
 * sets the check mark, the price from the first offer's first pricing phase, a label chosen by
 * product id, and a background chosen from the row position. mContext, kept from the constructor,
 * resolves the label strings.
 */
package com.zaldezo.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.android.billingclient.api.ProductDetails;
import com.zaldezo.app.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Lists Play Billing products. selectPos is the selected row and starts at 0, so the first product shows
 * the check mark.
 */
public class VipListAdapter extends RecyclerArrayAdapter<ProductDetails> {
    Context mContext;
    private int selectPos = 0;

    public VipListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder<ProductDetails> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(parent);
    }

    /**
     * Only forwards to the base implementation and adds no binding of its own.
     */
    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    class MyHolder extends BaseViewHolder<ProductDetails> {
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
        public void setData(ProductDetails data) {
            if (getAdapterPosition() == selectPos) {
                ivRight.setVisibility(View.VISIBLE);
            } else {
                ivRight.setVisibility(View.INVISIBLE);
            }
         Log.e("test_fxr", "1data.getSubscriptionOfferDetails() " + data.getSubscriptionOfferDetails().size());
         if (data.getSubscriptionOfferDetails().size()>0) {
             Log.e("test_fxr", "2data.getSubscriptionOfferDetails() " + data.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size());
         }
         // Both size checks must pass before the get(0) calls; a product with no offer, or an
         // offer with no pricing phase, skips the price, and the TextView keeps whatever text it
         // held, possibly from a recycled row.
         if (data.getSubscriptionOfferDetails().size()>0 && data.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size()>0) {
             tvPrice.setText(data.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
         }


            // Only the four known product ids set the label; any other id leaves tvDes as it was.
            switch (data.getProductId()) {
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
            // Backgrounds cycle through three shapes by position, e.g. position 4 gives 4 % 3 = 1,
            // the head shape, and position 5 gives the user shape.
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
     * Rebinds every row so that only the row at pos shows the check mark; pos is not
     * range-checked, so a value outside the list leaves no row checked.
     */
    public void setPos(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    public int getPos() {
        return selectPos;
    }
}
