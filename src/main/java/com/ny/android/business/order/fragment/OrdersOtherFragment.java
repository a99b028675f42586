/*
 * Lists orders grouped by date for one order status, paging through the order service and opening
 * a detail activity for a tapped date. The status comes from the "orderStatus" argument set in
 * newInstance and read back in initArgumentsData. It is then passed to the adapter, to every data
 * request and to every click.
 */
package com.ny.android.business.order.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.fragment.BaseRecyclerFragment;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.order.activity.GroupOrdersOtherActivity;
import com.ny.android.business.order.adapter.OrdersOtherAdapter;
import com.ny.android.business.order.entity.OrderDatesEntity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

/**
 * 按订单状态分日期展示的订单列表
 */

public class OrdersOtherFragment extends BaseRecyclerFragment<OrderDatesEntity> {
    /**
     * Null until initArgumentsData stores the argument value.
     */
    private String orderStatus;

    public static OrdersOtherFragment newInstance(String orderStatus) {
        OrdersOtherFragment ordersOtherFragment = new OrdersOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        ordersOtherFragment.setArguments(bundle);
        return ordersOtherFragment;
    }

    @Override
    public BaseRecyclerAdapter<OrderDatesEntity> getAdapter() {
        return new OrdersOtherAdapter(context, orderStatus);
    }

    @Override
    public void getData(int what) {
        // The empty string fills the parameter before orderStatus; the page number comes from the
        // parent's pageNo field.
        SMFactory.getOrderService().getOrderDateAndProfitByStatus(callback, what, "", orderStatus, pageNo);
    }

    @Override
    public ArrayList<OrderDatesEntity> getList(int what, String msg) {
        SingleResult<Pagination<OrderDatesEntity>> result = GsonUtil.from(msg, new TypeToken<SingleResult<Pagination<OrderDatesEntity>>>() {
        });
        // Only the list is taken from the paginated value; no other pagination data is read here.
        return result.value.list;
    }

    @Override
    public void onListItemClick(int position) {
        Bundle bundle = new Bundle();
        // The item's date is reformatted through DateUtil with the pattern yyyy-MM-dd before being
        // handed on.
        bundle.putString("orderDate", DateUtil.getParseFormat(getListItem(position).date, "yyyy-MM-dd"));
        bundle.putString("orderStatus", orderStatus);
        // The amount is passed as text from String.valueOf; for example, 30.0 becomes "30.0" and
        // 12.5 becomes "12.5".
        bundle.putString("amount", String.valueOf(getListItem(position).amount));
        ActivityUtil.startActivity(context, GroupOrdersOtherActivity.class, bundle);
    }

    @Override
    public int getEmptyTextId() {
        return R.string.default_page_text_tip_order;
    }

    @Override
    public void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
        orderStatus = bundle.getString("orderStatus");
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_other_layout;
    }

}
