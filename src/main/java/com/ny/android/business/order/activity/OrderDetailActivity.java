/*
 * Shows one order's details (phone, date, amount, status, payment type, club income and operator)
 * from an OrderDetailEntity obtained in initIntentData. It also offers a menu action that opens
 * the dialer with the customer service number. initView reads only that entity, so initIntentData
 * must have run first. The rows for payment type and operator are hidden when their values are
 * empty.
 */
package com.ny.android.business.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.order.entity.OrderDetailEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.HtmlUtil;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.od_user_phone)
    TextView odUserPhone;
    @BindView(R.id.od_order_date)
    TextView odOrderDate;
    @BindView(R.id.od_order_amount)
    TextView odOrderAmount;
    @BindView(R.id.od_order_status)
    TextView odOrderStatus;
    @BindView(R.id.od_order_pay_type)
    TextView odOrderPayType;
    @BindView(R.id.od_order_pay_type_layout)
    RelativeLayout od_order_pay_type_layout;
    @BindView(R.id.od_order_operator_name)
    TextView odOrderOperatorName;
    @BindView(R.id.od_order_club_profit)
    TextView odOrderClubProfit;
    @BindView(R.id.public_cover_view)
    View public_cover_view;
    @BindView(R.id.rl_order_operator_name)
    RelativeLayout operatorNameLayout;
    @BindView(R.id.od_club_profit_layout)
    LinearLayout od_club_profit_layout;

    /**
     * Read through ActivityUtil.getParcelableEntity. initView dereferences it without a null
     * check.
     */
    private OrderDetailEntity orderEntity;


    @Override
    protected void failure(int requestCode, String message) {
        super.failure(requestCode, message);
        // Clears any progress indicator when a request fails, in addition to the base handling.
        dismissProgress();
    }

    @Override
    public void initView() {
        super.initView();
        if (NullUtil.isNotNull(orderEntity.mobile)) {
            odUserPhone.setText(orderEntity.mobile);
        }
        odOrderDate.setText(DateUtil.getYearToDayChina(orderEntity.createDate));
        // Both payableAmount and drinkAmount must be numeric strings, because Double.parseDouble
        // throws on null or non-numeric text.
        odOrderAmount.setText(HtmlUtil.getTableAndDrinkPrice1(Double.parseDouble(orderEntity.payableAmount), Double.parseDouble(orderEntity.drinkAmount)));
        odOrderStatus.setText(orderEntity.orderStatusDesc);
        if (NullUtil.isNotNull(orderEntity.payTypeDesc)) {
            od_order_pay_type_layout.setVisibility(View.VISIBLE);
            odOrderPayType.setText(orderEntity.payTypeDesc);
        } else {
            od_order_pay_type_layout.setVisibility(View.GONE);
        }
        // The club income row is always shown; a missing clubIncome falls back to formatting 0.00.
        od_club_profit_layout.setVisibility(View.VISIBLE);
        if (NullUtil.isNotNull(orderEntity.clubIncome)) {
            odOrderClubProfit.setText(StringUtil.formatPriceStr(orderEntity.clubIncome));
        } else {
            odOrderClubProfit.setText(StringUtil.formatPriceStr("0.00"));
        }

        if (NullUtil.isNotNull(orderEntity.userName)) {
            operatorNameLayout.setVisibility(View.VISIBLE);
        } else {
            operatorNameLayout.setVisibility(View.GONE);
        }
        // The text is set even when the row is hidden, so a null userName just leaves the hidden
        // label empty.
        odOrderOperatorName.setText(orderEntity.userName);
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();

        if (orderEntity != null) {
            // ACTION_DIAL only fills the number into the dialer and does not place the call
            // itself.
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getString(R.string.service_tel)));
            startActivity(phoneIntent);
        }
    }

    @Override
    public int getMenuTextRes() {
        return R.string.setting_call_customer_service;
    }

    @Override
    public int getMenuIconRes() {
        return R.drawable.icon_phone;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        orderEntity = ActivityUtil.getParcelableEntity(context, OrderDetailEntity.class);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.order_detail);
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_detail;
    }

}
