/*
 * Binds OrderDetailActivity's view fields to the matching views under the source view, with one
 * required lookup per field, and clears them all in unbind. Each findRequiredViewAsType fails if
 * the view is missing or not of the expected class, so the layout must contain every listed id.
 */
package com.ny.android.business.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // Lookups run in field order, so the first missing id stops the constructor before the
        // later fields are set.
        target.odUserPhone = Utils.findRequiredViewAsType(source, R.id.od_user_phone, "field 'odUserPhone'", TextView.class);
        target.odOrderDate = Utils.findRequiredViewAsType(source, R.id.od_order_date, "field 'odOrderDate'", TextView.class);
        target.odOrderAmount = Utils.findRequiredViewAsType(source, R.id.od_order_amount, "field 'odOrderAmount'", TextView.class);
        target.odOrderStatus = Utils.findRequiredViewAsType(source, R.id.od_order_status, "field 'odOrderStatus'", TextView.class);
        target.odOrderPayType = Utils.findRequiredViewAsType(source, R.id.od_order_pay_type, "field 'odOrderPayType'", TextView.class);
        target.od_order_pay_type_layout = Utils.findRequiredViewAsType(source, R.id.od_order_pay_type_layout, "field 'od_order_pay_type_layout'", RelativeLayout.class);
        target.odOrderOperatorName = Utils.findRequiredViewAsType(source, R.id.od_order_operator_name, "field 'odOrderOperatorName'", TextView.class);
        target.odOrderClubProfit = Utils.findRequiredViewAsType(source, R.id.od_order_club_profit, "field 'odOrderClubProfit'", TextView.class);
        target.operatorNameLayout = Utils.findRequiredViewAsType(source, R.id.rl_order_operator_name, "field 'operatorNameLayout'", RelativeLayout.class);
        target.od_club_profit_layout = Utils.findRequiredViewAsType(source, R.id.od_club_profit_layout, "field 'od_club_profit_layout'", LinearLayout.class);
        // The cover view is taken as a plain View, so no type cast is checked for it.
        target.public_cover_view = Utils.findRequiredView(source, R.id.public_cover_view, "field 'public_cover_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Guards against a second unbind: the first call nulls target, so the fields are cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer refers to the views after unbinding.
        target.odUserPhone = null;
        target.odOrderDate = null;
        target.odOrderAmount = null;
        target.odOrderStatus = null;
        target.odOrderPayType = null;
        target.od_order_pay_type_layout = null;
        target.odOrderOperatorName = null;
        target.odOrderClubProfit = null;
        target.operatorNameLayout = null;
        target.od_club_profit_layout = null;
        target.public_cover_view = null;
    }
}
