/*
 * Wires the five text views of one daily sales-income row onto a ClubOneDaysSalesIncomesHolder and
 * releases them again, following ButterKnife's Unbinder contract. The constructor looks up every
 * view in the row's root and stores it on the holder, and unbind nulls those same fields; unbind
 * may be called only once per instance.
 */
package com.ny.android.business.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ClubOneDaysSalesIncomesAdapter$ClubOneDaysSalesIncomesHolder_ViewBinding
        implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private ClubOneDaysSalesIncomesAdapter.ClubOneDaysSalesIncomesHolder target;

    @UiThread
    public ClubOneDaysSalesIncomesAdapter$ClubOneDaysSalesIncomesHolder_ViewBinding(ClubOneDaysSalesIncomesAdapter.ClubOneDaysSalesIncomesHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the row
        // or is not a TextView, so the layout and these ids must stay in step.
        target.tv_one_day_sales_date =
                Utils.findRequiredViewAsType(source, R.id.tv_one_day_sales_date, "field 'tv_one_day_sales_date'", TextView.class);
        target.tv_one_day_sales_table_name =
                Utils.findRequiredViewAsType(source, R.id.tv_one_day_sales_table_name, "field 'tv_one_day_sales_table_name'", TextView.class);
        target.tv_one_day_sales_money =
                Utils.findRequiredViewAsType(source, R.id.tv_one_day_sales_money, "field 'tv_one_day_sales_money'", TextView.class);
        target.tv_one_day_sales_orderNo =
                Utils.findRequiredViewAsType(source, R.id.tv_one_day_sales_orderNo, "field 'tv_one_day_sales_orderNo'", TextView.class);
        target.tv_one_day_sales_coupon_type =
                Utils.findRequiredViewAsType(source, R.id.tv_one_day_sales_coupon_type, "field 'tv_one_day_sales_coupon_type'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local and clear the field before touching the views, so a repeat call fails
        // at the null check instead of clearing the holder twice.
        ClubOneDaysSalesIncomesAdapter.ClubOneDaysSalesIncomesHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_one_day_sales_date = null;
        target.tv_one_day_sales_table_name = null;
        target.tv_one_day_sales_money = null;
        target.tv_one_day_sales_orderNo = null;
        target.tv_one_day_sales_coupon_type = null;
    }
}
