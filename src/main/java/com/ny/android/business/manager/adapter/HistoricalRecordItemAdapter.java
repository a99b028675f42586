/*
 * Fills the rows of the inner coupon list shown inside each history entry, one row per
 * ClubCouponEntity. Each row shows the entity's mobile, type description, discount description and
 * validity description as plain text, with no formatting. The outer history adapter creates one
 * instance per date row and passes that date's coupon list.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.manager.entity.ClubCouponEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

import java.util.ArrayList;

public class HistoricalRecordItemAdapter extends BaseDyeAdapter<ClubCouponEntity> {

    public HistoricalRecordItemAdapter(Context context, ArrayList<ClubCouponEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.historical_record_item_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new HistoricalRecordItemHolder(view);
    }

    @Override
    protected void setView(final com.zalneto.android.core.base.holder.ViewHolder holder, final int position, ClubCouponEntity cpe) {
        // The cast holds because getHolder returns only this holder type.
        final HistoricalRecordItemHolder historicalRecordItemHolder = (HistoricalRecordItemHolder) holder;
        // The number column shows the coupon's mobile field as it is.
        historicalRecordItemHolder.hriiNum.setText(cpe.mobile);
        historicalRecordItemHolder.hriiName.setText(cpe.typeDesc);
        historicalRecordItemHolder.hriiDiscount.setText(cpe.discountDesc);
        historicalRecordItemHolder.hriiDesc.setText(cpe.validDayDesc);
    }

    /**
     * The matching binding class fills these annotated fields using the ids given here.
     */
    class HistoricalRecordItemHolder extends ViewHolder {

        @BindView(R.id.hrii_num)
        TextView hriiNum;
        @BindView(R.id.hrii_name)
        TextView hriiName;
        @BindView(R.id.hrii_discount)
        TextView hriiDiscount;
        @BindView(R.id.hrii_desc)
        TextView hriiDesc;

        public HistoricalRecordItemHolder(View view) {
            super(view);
        }
    }

}
