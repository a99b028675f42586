/*
 * Shows a list of price schemes for display only, one row per ClubPriceEntity with its name, one
 * price and its description. The rows are bound through BillingSchemeK8Holder and have no ripple
 * background.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.club.entity.ClubPriceEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class ClubPriceEditTimeframeK8Adapter extends BaseRecyclerAdapter<ClubPriceEntity> {


    public ClubPriceEditTimeframeK8Adapter(Context context, ArrayList<ClubPriceEntity> data) {
        super(context, data);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.billing_scheme_k8_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View convertView) {
        return new BillingSchemeK8Holder(convertView);
    }


    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, ClubPriceEntity billiardEntity) {
        BillingSchemeK8Holder schemeTimeframeK8Holder = (BillingSchemeK8Holder) holder;

        schemeTimeframeK8Holder.bskiName.setText(billiardEntity.name);
        // The price shown is the original price of the first detail of the first price entry. When
        // NullUtil reports either list as absent, the price text is not set on this bind.
        if (NullUtil.isNotNull(billiardEntity.prices) && NullUtil.isNotNull(billiardEntity.prices.get(0).detail)) {
            schemeTimeframeK8Holder.bskiPrice.setText(String.valueOf(billiardEntity.prices.get(0).detail.get(0).originalPrice));
        }
        schemeTimeframeK8Holder.bskiDesc.setText(billiardEntity.description);
    }


    /**
     * Its fields are filled in by
     * ClubPriceEditTimeframeK8Adapter$BillingSchemeK8Holder_ViewBinding.
     */
    class BillingSchemeK8Holder extends RecyclerViewHolder {
        @BindView(R.id.bski_name)
        TextView bskiName;
        @BindView(R.id.bski_price)
        TextView bskiPrice;
        @BindView(R.id.bski_desc)
        TextView bskiDesc;

        public BillingSchemeK8Holder(View itemView) {
            super(itemView);
        }
    }
}
