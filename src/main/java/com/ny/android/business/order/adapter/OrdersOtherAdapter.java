/*
 * Binds one row per OrderDatesEntity in the orders_other_item layout: a reformatted date, a total
 * amount shown only for one order status, and a top line only on the first row. The status is
 * fixed at construction and applies to every row the adapter binds.
 */
package com.ny.android.business.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.order.entity.OrderDatesEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.StringUtil;

public class OrdersOtherAdapter extends BaseRecyclerAdapter<OrderDatesEntity> {
    
    /**
     * Compared with the literal "Payed" in setView; a null value here makes every bind throw
     * NullPointerException.
     */
    private String orderStatus;
    
    public OrdersOtherAdapter(Context context, String orderStatus) {
        super(context);
        this.orderStatus = orderStatus;
    }
    
    @Override
    public int getContentViewId() {
        return R.layout.orders_other_item;
    }
    
    @Override
    protected RecyclerViewHolder getHolder(View v) {
        return new OrdersHolder(v);
    }
    
    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int position,
            OrderDatesEntity entity) {
        OrdersHolder holder = (OrdersHolder) viewHolder;
        // The yyyy-MM-dd text is parsed and reformatted with Chinese year, month and day markers,
        // so 2008-08-08 becomes 2008年08月08日.
        String date =
                DateUtil.getFormat(DateUtil.getParse(entity.date, "yyyy-MM-dd"), "yyyy年MM月dd日");
        holder.orderDate.setText(date);
        if (orderStatus.equals("Payed")) {
            holder.ooi_club_total_profit
                    .setText(StringUtil.formatPriceStr(Double.valueOf(entity.amount)));
        } else {
            // Other statuses clear the text so a reused row does not show an earlier row's amount.
            holder.ooi_club_total_profit.setText("");
        }
        // Only position 0 shows the top line, so it appears once above the list.
        if (position != 0) {
            holder.topLine.setVisibility(View.GONE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
    }
    
    class OrdersHolder extends RecyclerViewHolder {
        @BindView(R.id.tv_order_item_date)
        TextView orderDate;
        @BindView(R.id.ooi_club_total_profit)
        TextView ooi_club_total_profit;
        @BindView(R.id.iv_top_line)
        ImageView topLine;
        
        public OrdersHolder(View itemView) {
            super(itemView);
        }
    }
}
