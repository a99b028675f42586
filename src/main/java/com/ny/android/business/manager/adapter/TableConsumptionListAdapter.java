/*
 * Shows bill-detail entries as list rows, filling eight labeled text views per row. The base
 * adapter inflates the layout named by getContentViewId and wraps it with getHolder. It then
 * passes that holder, the position and the entry to setView, which writes one labeled value into
 * each view. The row background color is chosen from the itemColorType given at construction.
 */
package com.ny.android.business.manager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.manager.entity.newBill.BIllDetailEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

import java.text.MessageFormat;

public class TableConsumptionListAdapter extends BaseDyeAdapter<BIllDetailEntity> {

    /**
     * Only the exact string "white" selects a white background; any other value selects the app
     * background. A null value throws when setRippleBg runs.
     */
    String itemColorType;

    public TableConsumptionListAdapter(Context context, String itemColorType) {
        super(context);
        this.itemColorType = itemColorType;
    }

    @Override
    public boolean isSetRippleBg() {
        return true;
    }

    @Override
    public int setRippleBg() {
        // The comparison is case-sensitive: "white" gives R.color.white, while "White" or "grey"
        // both give R.color.app_background.
        return itemColorType.equals("white") ? R.color.white : R.color.app_background;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.table_consumption_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        // The holder built here is the object setView later receives and casts back to
        // TableConsumptionHolder.
        return new TableConsumptionHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder viewHolder, int position, BIllDetailEntity data) {
        // The cast relies on getHolder creating only TableConsumptionHolder instances for this
        // adapter.
        TableConsumptionHolder tableConsumptionHolder = (TableConsumptionHolder) viewHolder;
        // Bill numbers are 1-based: position 0 shows "账单#1" and position 4 shows "账单#5".
        tableConsumptionHolder.tvOrderNum.setText("账单#" + (position + 1));
        // Plain string concatenation, so a null field shows up as the text "null" after the label.
        tableConsumptionHolder.tvOrderArea.setText("球台区域：" + data.tableArea);
        // MessageFormat puts tableTypeDesc in place of {0}; a null argument is printed as "null",
        // as with the other labels.
        tableConsumptionHolder.tvOrderTable.setText(MessageFormat.format("球台：{0}", data.tableTypeDesc));
        tableConsumptionHolder.tvOrderTableNum.setText("编号：" + data.tableNumber);
        tableConsumptionHolder.tvOrderStartTime.setText("开始时间：" + data.beginTime);
        tableConsumptionHolder.tvOrderEndTime.setText("结束时间：" + data.endTime);
        tableConsumptionHolder.tvOrderConsuptionTime.setText("消费时长：" + data.timeDesc);
        // The amount is appended exactly as stored, with no currency or decimal formatting, unlike
        // the price formatting in the transfer adapter.
        tableConsumptionHolder.tvOrderConsuptionMoney.setText("消费金额：" + data.amount);
    }

    static class TableConsumptionHolder extends ViewHolder {

        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_order_area)
        TextView tvOrderArea;
        @BindView(R.id.tv_order_table)
        TextView tvOrderTable;
        @BindView(R.id.tv_order_table_num)
        TextView tvOrderTableNum;
        @BindView(R.id.tv_order_start_time)
        TextView tvOrderStartTime;
        @BindView(R.id.tv_order_end_time)
        TextView tvOrderEndTime;
        @BindView(R.id.tv_order_consuption_time)
        TextView tvOrderConsuptionTime;
        @BindView(R.id.tv_order_consuption_money)
        TextView tvOrderConsuptionMoney;

        public TableConsumptionHolder(View itemView) {
            super(itemView);
        }
    }
}
