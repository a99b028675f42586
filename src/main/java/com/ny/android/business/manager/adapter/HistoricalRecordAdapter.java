/*
 * Shows coupon history grouped by date in a recycler list, turning each ClubCouponListEntity into
 * a row with a formatted date heading and an inner list of its coupons. setView builds a fresh
 * HistoricalRecordItemAdapter for each bound row from the entity's list, so the outer adapter
 * drives the inner one.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.manager.entity.ClubCouponListEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.view.listview.SocListView;

public class HistoricalRecordAdapter extends BaseRecyclerAdapter<ClubCouponListEntity> {

    public HistoricalRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.historical_record_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new HistoricalRecordHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, ClubCouponListEntity cpe) {
        final HistoricalRecordHolder historicalRecordHolder = (HistoricalRecordHolder) holder;

        // The date is parsed as year-month-day text and reformatted to month and day followed by
        // the Chinese unit characters, dropping the year.
        historicalRecordHolder.hriTitle.setText(DateUtil.getFormat(DateUtil.getParse(cpe.date, "yyyy-MM-dd"), "MM月dd日"));

        // A new inner adapter is made on every bind, so a recycled row shows the coupon list of
        // the entity now bound to it and not its previous one.
        final HistoricalRecordItemAdapter adapter = new HistoricalRecordItemAdapter(context, cpe.list);

        historicalRecordHolder.hriLv.setAdapter(adapter);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class HistoricalRecordHolder extends RecyclerViewHolder {

        @BindView(R.id.hri_title)
        TextView hriTitle;
        @BindView(R.id.hri_lv)
        SocListView hriLv;

        public HistoricalRecordHolder(View view) {
            super(view);
        }
    }
}
