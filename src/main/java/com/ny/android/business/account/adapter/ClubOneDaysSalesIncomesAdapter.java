/*
 * Shows one day's orders as RecyclerView rows. The base adapter inflates
 * club_one_day_sales_income_layout for each item, getHolder wraps it in
 * ClubOneDaysSalesIncomesHolder (whose views the matching ViewBinding class fills in), and setView
 * copies one OrderDetailEntity into the row. The money text combines table and drink amounts, and
 * the payment-type label appears only when the order has one.
 */
package com.ny.android.business.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.order.entity.OrderDetailEntity;
import com.ny.android.business.util.HtmlUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.NullUtil;

public class ClubOneDaysSalesIncomesAdapter extends BaseRecyclerAdapter<OrderDetailEntity> {

    public ClubOneDaysSalesIncomesAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_one_day_sales_income_layout;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new ClubOneDaysSalesIncomesHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position,
                           OrderDetailEntity entity) {
        ClubOneDaysSalesIncomesHolder clubOneDaysSalesIncomesHolder = (ClubOneDaysSalesIncomesHolder) holder;
        clubOneDaysSalesIncomesHolder.tv_one_day_sales_date.setText(DateUtil.getYearToDayChina(entity.createDate));
        // Set on every bind so that a recycled row never keeps text left over from an earlier
        // item.
        clubOneDaysSalesIncomesHolder.tv_one_day_sales_table_name.setText("");
        // tableAmount and drinkAmount must be numeric strings: Double.parseDouble throws
        // NumberFormatException for text such as "" or "abc" and NullPointerException for null,
        // which stops this row from binding.
        clubOneDaysSalesIncomesHolder.tv_one_day_sales_money.setText(HtmlUtil.getTableAndDrinkPrice4(Double.parseDouble(entity.tableAmount), Double.parseDouble(entity.drinkAmount)));
        clubOneDaysSalesIncomesHolder.tv_one_day_sales_orderNo.setText(entity.orderNo);
        // Both branches set visibility because holders are reused; without the GONE branch, a row
        // with no payTypeDesc could keep the label a previous item made visible.
        if (NullUtil.isNotNull(entity.payTypeDesc)) {
            clubOneDaysSalesIncomesHolder.tv_one_day_sales_coupon_type.setVisibility(View.VISIBLE);
            clubOneDaysSalesIncomesHolder.tv_one_day_sales_coupon_type.setText(entity.payTypeDesc);
        } else {
            clubOneDaysSalesIncomesHolder.tv_one_day_sales_coupon_type.setVisibility(View.GONE);
        }
    }

    /**
     * Inner, non-static holder whose package-private fields the binding class in this package
     * assigns directly.
     */
    class ClubOneDaysSalesIncomesHolder extends RecyclerViewHolder {

        @BindView(R.id.tv_one_day_sales_date)
        TextView tv_one_day_sales_date;
        @BindView(R.id.tv_one_day_sales_table_name)
        TextView tv_one_day_sales_table_name;
        @BindView(R.id.tv_one_day_sales_money)
        TextView tv_one_day_sales_money;
        @BindView(R.id.tv_one_day_sales_orderNo)
        TextView tv_one_day_sales_orderNo;
        @BindView(R.id.tv_one_day_sales_coupon_type)
        TextView tv_one_day_sales_coupon_type;

        public ClubOneDaysSalesIncomesHolder(View v) {
            super(v);
        }
    }
}
