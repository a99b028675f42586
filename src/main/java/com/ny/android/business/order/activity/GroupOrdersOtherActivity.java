/*
 * Lists the orders of one date and order status as a single, non-paging recycler list, with the
 * total amount for that group shown in a header. The base recycler activity calls getData to send
 * the request, then getList to turn the JSON reply into items. Tapping an item opens
 * OrderDetailActivity with that order. The date, status and amount all arrive as intent extras.
 */
package com.ny.android.business.order.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.order.adapter.GroupOrdersOtherAdapter;
import com.ny.android.business.order.entity.OrderDetailEntity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;

public class GroupOrdersOtherActivity extends BaseRecyclerActivity<OrderDetailEntity> {

    @BindView(R.id.ll_income_layout)
    LinearLayout ll_income_layout;
    @BindView(R.id.tv_income_kind_money)
    TextView tv_income_kind_money;

    private String orderDate;
    private String orderStatus;
    private String amount;

    @Override
    public boolean isSupportLoadmore() {
        return false;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        orderDate = intent.getStringExtra("orderDate");
        orderStatus = intent.getStringExtra("orderStatus");
        amount = intent.getStringExtra("amount");
    }

    @Override
    public BaseRecyclerAdapter<OrderDetailEntity> getAdapter() {
        return new GroupOrdersOtherAdapter(context);
    }

    @Override
    public void getData(int code) {
        // Passes code and pageNo through together with the date and status filters; the reply
        // reaches getList via callback.
        SMFactory.getOrderService().getOrderPaymentClassify(callback, code, pageNo, orderDate, orderStatus);
    }

    @Override
    public ArrayList<OrderDetailEntity> getList(int code, String json) {
        // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds
        // OrderDetailEntity items rather than plain maps. value is assumed non-null, or reading
        // list fails.
        Pagination<OrderDetailEntity> pagination = GsonUtil.from(json, new TypeToken<SingleResult<Pagination<OrderDetailEntity>>>() {
        }).value;
        return pagination.list;
    }

    @Override
    public void onListItemClick(int position) {
        super.onListItemClick(position);
        OrderDetailEntity order = getListItem(position);
        ActivityUtil.startActivity(context, OrderDetailActivity.class, order);
    }

    @Override
    public void initView() {
        super.initView();
        // amount is the raw extra string; formatPriceStr turns it into display text.
        tv_income_kind_money.setText(StringUtil.formatPriceStr(amount));
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.order);
    }

    @Override
    public int getContentViewId() {
        return R.layout.group_order_other_act;
    }

}
