/*
 * Fills each row of a recycler list of OrderDetailEntity items from the group_orders_other_item
 * layout. getContentViewId names the row layout, getHolder wraps a row view in a
 * GroupOrdersOtherHolder, and setView copies one entity's creation date, club income and payment
 * type into that holder. The holder fields carry ButterKnife annotations, and the companion
 * binding class assigns them.
 */
package com.ny.android.business.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.order.entity.OrderDetailEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

public class GroupOrdersOtherAdapter extends BaseRecyclerAdapter<OrderDetailEntity> {
    
    public GroupOrdersOtherAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected int getContentViewId() {
        return R.layout.group_orders_other_item;
    }
    
    @Override
    protected RecyclerViewHolder getHolder(View v) {
        return new GroupOrdersOtherHolder(v);
    }
    
    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int poition,
            OrderDetailEntity entity) {
        // The cast holds only when the holder passed in was made by getHolder; any other holder
        // type throws ClassCastException.
        GroupOrdersOtherHolder holder = (GroupOrdersOtherHolder) viewHolder;
        holder.oiTime.setText(entity.createDate);
        // When NullUtil.isNotNull rejects clubIncome, the string "0" is formatted instead, so the
        // amount view is set on every bind and never keeps a recycled row's old value.
        if (NullUtil.isNotNull(entity.clubIncome)) {
            holder.oiMoney.setText(StringUtil.formatPriceStr(entity.clubIncome));
        } else {
            holder.oiMoney.setText(StringUtil.formatPriceStr("0"));
        }
        // Rows are reused, so both branches set visibility: a missing payment description hides
        // the tag with GONE, and a present one makes it VISIBLE again.
        if (NullUtil.isNotNull(entity.payTypeDesc)) {
            holder.oi_tag.setText(entity.payTypeDesc);
            holder.oi_tag.setVisibility(View.VISIBLE);
        } else {
            holder.oi_tag.setVisibility(View.GONE);
        }
    }
    
    class GroupOrdersOtherHolder extends RecyclerViewHolder {
        @BindView(R.id.oi_time)
        TextView oiTime;
        @BindView(R.id.oi_tag)
        TextView oi_tag;
        @BindView(R.id.oi_money)
        TextView oiMoney;
        @BindView(R.id.oi_time_layout)
        RelativeLayout oiTimeLayout;
        
        public GroupOrdersOtherHolder(View itemView) {
            super(itemView);
        }
    }
}
