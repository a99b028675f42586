/*
 * Shows one row per price time slot, with the slot's time range and its hourly original price.
 * ClubPriceDateAdapter creates this adapter from a day type's detail list, as the innermost of the
 * three nested lists.
 */
package com.ny.android.business.club.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.club.entity.clubEntity.PriceNewDetailEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ClubPriceTimeframeAdapter extends BaseRecyclerAdapter<PriceNewDetailEntity> {
    public ClubPriceTimeframeAdapter(Context context, ArrayList<PriceNewDetailEntity> entities) {
        super(context, entities);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.club_price_timeframe_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new ClubPriceTimeframeHolder(view);
    }

    @Override
    protected void setView(RecyclerViewHolder holder, int position, PriceNewDetailEntity entity) {
        ClubPriceTimeframeHolder clubPriceTimeframeHolder = (ClubPriceTimeframeHolder) holder;
        // The two times are joined with a tilde, so 09:00 and 12:00 show as 09:00~12:00.
        clubPriceTimeframeHolder.cptiTimeframe.setText(MessageFormat.format("{0}~{1}", entity.beginTime, entity.endTime));
        // MessageFormat formats the Double with the locale's number format. For example, 30.0
        // shows as ￥30/小时, 12.5 as ￥12.5/小时 and 1500 as ￥1,500/小时.
        clubPriceTimeframeHolder.cptiPrice.setText(MessageFormat.format("￥{0}/小时", Double.valueOf(entity.originalPrice)));
    }

    class ClubPriceTimeframeHolder extends com.ny.android.business.base.holder.RecyclerViewHolder {
        @BindView(R.id.cpti_timeframe)
        TextView cptiTimeframe;
        @BindView(R.id.cpti_price)
        TextView cptiPrice;

        public ClubPriceTimeframeHolder(View itemView) {
            super(itemView);
        }
    }
}
