/*
 * Shows the unpaid bills as a list, leaving paging, the adapter and the empty state to
 * BaseRecyclerActivity through the overridden hooks. getData requests the current page and getList
 * unpacks the reply. The list is fetched again on every resume and whenever a local broadcast with
 * action RefreshUNpaidOrders arrives; the receiver is registered in initView and removed in
 * onDestroy. The toolbar menu opens the order list.
 */
package com.ny.android.business.manager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.adapter.UnpaidBillsAdapter;
import com.ny.android.business.order.activity.OrdersActivity;
import com.ny.android.business.table.entity.UnpaidTableEntity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

public class UnpaidBillsActivity extends BaseRecyclerActivity<UnpaidTableEntity> {
    /**
     * Any broadcast that reaches this receiver reloads the list, whatever the intent carries.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    @OnClick(R.id.toolbar_menu)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu:
                ActivityUtil.startActivity(context, OrdersActivity.class, "orderStatus", 10);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        IntentFilter intentFilter = new IntentFilter("RefreshUNpaidOrders");
        // Registered here and removed in onDestroy, so refreshes reach the screen only while it
        // exists.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, for example after returning from
        // the orders screen.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so the receiver is released together with the
        // screen.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDestroy();
    }


    @Override
    public ArrayList<UnpaidTableEntity> getList(int tag, String result) {
        // Only the list inside the pagination wrapper is handed back to the base class; its other
        // fields are dropped.
        Pagination<UnpaidTableEntity> pagination = GsonUtil.from(result, new TypeToken<SingleResult<Pagination<UnpaidTableEntity>>>() {
        }).value;
        return pagination.list;
    }

    @Override
    public BaseRecyclerAdapter<UnpaidTableEntity> getAdapter() {
        // The adapter gets an empty callback, so whatever it reports is ignored here.
        return new UnpaidBillsAdapter(context, () -> {
        });
    }

    @Override
    public void getData(int tag) {
        SMFactory.getTableService().matchRatingBillUnpaid(callback, tag, pageNo);
    }

    @Override
    public int getEmptyImgId() {
        return R.drawable.icon_empty_img_order;
    }

    @Override
    public int getEmptyTextId() {
        return R.string.default_unpaid_tip_all;
    }

    @Override
    public boolean isSupportLoadmore() {
        // With load more off, only the page requested through getData is shown.
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.unpaid_bills;
    }

}
