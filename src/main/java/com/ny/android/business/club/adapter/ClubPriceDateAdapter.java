/*
 * Shows one row per day type of a price group. Each row has a label and a nested list of time
 * slots built by ClubPriceTimeframeAdapter from the entry's detail. The parent ClubPriceAdapter
 * creates this adapter with the group's prices on every bind.
 */
package com.ny.android.business.club.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.club.entity.clubEntity.ClubNewPriceEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;

import java.util.ArrayList;

public class ClubPriceDateAdapter extends BaseRecyclerAdapter<ClubNewPriceEntity> {
    public ClubPriceDateAdapter(Context context, ArrayList<ClubNewPriceEntity> entities) {
        super(context, entities);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.club_price_date_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new ClubPriceDateHolder(view);
    }

    @Override
    protected void setView(RecyclerViewHolder holder, int position, ClubNewPriceEntity entity) {
        ClubPriceDateHolder clubPriceDateHolder = (ClubPriceDateHolder) holder;
        // The label depends only on position. Entry 0 reads 工作日 (workday) and every later entry
        // reads 节假日 (holiday), so the prices must be ordered workday first; a third entry would
        // also read holiday.
        if (position == 0) {
            clubPriceDateHolder.cpdiDate.setText("工作日");
        } else {
            clubPriceDateHolder.cpdiDate.setText("节假日");
        }
        // A new nested adapter is built per bind, because a recycled holder may carry another
        // entry's time slots.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        clubPriceDateHolder.cpdiRecyclerview.setLayoutManager(linearLayoutManager);
        clubPriceDateHolder.cpdiRecyclerview.setAdapter(new ClubPriceTimeframeAdapter(context, entity.detail));
    }

    /**
     * getHolder returns this type, so the cast in setView holds for every holder this adapter
     * creates.
     */
    class ClubPriceDateHolder extends com.ny.android.business.base.holder.RecyclerViewHolder {
        @BindView(R.id.cpdi_date)
        TextView cpdiDate;
        @BindView(R.id.cpdi_recyclerview)
        RecyclerView cpdiRecyclerview;

        public ClubPriceDateHolder(View itemView) {
            super(itemView);
        }
    }
}
