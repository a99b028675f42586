package com.ny.android.business.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.adapter.ClubMonthsAndDaysSalesIncomesAdapter;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.order.entity.OrderDatesEntity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

/**
 * Description:日销售收益列表
 */
public class ClubDaysSalesIncomesActivity extends BaseRecyclerActivity<OrderDatesEntity> {
    @BindView(R.id.subsidy_money)
    TextView subsidy_money;
    @BindView(R.id.subsidy_money_right_arrow)
    ImageView subsidy_money_right_arrow;
    @BindView(R.id.total_subsidy_money_layout)
    RelativeLayout total_subsidy_money_layout;

    private String date;

    @Override
    public BaseRecyclerAdapter<OrderDatesEntity> getAdapter() {
        return new ClubMonthsAndDaysSalesIncomesAdapter(context);
    }

    @Override
    public void getData(int requestId) {
        // "-01" is appended to the date extra exactly as given. Only orders with status "Payed"
        // are requested, page by page.
        SMFactory.getOrderService().getOrderDateAndProfitByStatus(callback,requestId,date+"-01", "Payed",pageNo);
    }

    @Override
    public ArrayList<OrderDatesEntity> getList(int requestId, String resultJson) {
        // The list sits at value.list, inside SingleResult wrapping Pagination.
        return GsonUtil.from(resultJson, new TypeToken<SingleResult<Pagination<OrderDatesEntity>>>() {
        }).value.list;
    }

    @Override
    public void onListItemClick(int position) {
        Bundle bundle = new Bundle();
        OrderDatesEntity orderDatesEntity = getListItem(position);
        // Date, amount, drink amount and order count are all the day screen receives. It makes no
        // fetch of its own from here.
        bundle.putString("date", orderDatesEntity.date);
        bundle.putDouble("money",orderDatesEntity.amount);
        bundle.putDouble("drinksAmount",orderDatesEntity.drinkAmount);
        bundle.putInt("orderCount",orderDatesEntity.orderCount);
        ActivityUtil.startActivity(context, ClubOneDaysSalesIncomesActivity.class, bundle);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Without the extra, date is null. String concatenation then sends "null-01" as the date.
        date = getIntent().getStringExtra("date");
    }

    @Override
    public void initData() {
        super.initData();

    }


    @Override
    public String getTitleStr() {
        return getString(R.string.monthly_income_details);
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_days_sales_incomes;
    }
}
