/*
 * Shows one day's paid orders under a header with that day's totals. The date field, read from the
 * "date" extra in initIntentData, is used both in the header and in every page request. initView
 * fills the header from the "money", "drinksAmount" and "orderCount" extras, and getData pages the
 * order service for that date. getList unwraps the Pagination list, which
 * ClubOneDaysSalesIncomesAdapter renders, and the menu item goes back to MainActivity through the
 * activity stack helper.
 */
package com.ny.android.business.account.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.adapter.ClubOneDaysSalesIncomesAdapter;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.order.entity.OrderDetailEntity;
import com.ny.android.business.util.HtmlUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;

public class ClubOneDaysSalesIncomesActivity extends BaseRecyclerActivity<OrderDetailEntity> {

    @BindView(R.id.cosi_date)
    TextView cosi_date;
    @BindView(R.id.cosi_income)
    TextView cosi_income;
    @BindView(R.id.cosi_trade_count)
    TextView cosi_trade_count;
    @BindView(R.id.cosi_table_and_drink_price)
    TextView cosi_table_and_drink_price;

    /**
     * Day key from the "date" extra; if the caller omitted it this stays null, the header shows no
     * date and requests pass null.
     */
    private String date;

    @Override
    public BaseRecyclerAdapter<OrderDetailEntity> getAdapter() {
        return new ClubOneDaysSalesIncomesAdapter(context);
    }

    @Override
    public void getData(int action) {
        // Only orders with the "Payed" status are requested, one page at a time using the base
        // class's pageNo.
        SMFactory.getOrderService().getOrderPaymentClassify(callback, action, pageNo, date, "Payed");
    }

    @Override
    public ArrayList<OrderDetailEntity> getList(int action, String result) {
        Pagination<OrderDetailEntity> pagination = GsonUtil.from(result, new TypeToken<SingleResult<Pagination<OrderDetailEntity>>>() {
        }).value;
        return pagination.list;
    }

    @Override
    public void onListItemClick(int position) {

    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        this.date = intent.getStringExtra("date");
    }

    @Override
    public void initView() {
        super.initView();
        // Header totals come from the launching Intent, not from a server call, and a missing
        // extra shows as 0.
        double money = getIntent().getDoubleExtra("money", 0);
        double drinksAmount = getIntent().getDoubleExtra("drinksAmount", 0);
        int orderCount = getIntent().getIntExtra("orderCount", 0);
        cosi_date.setText(date);
        cosi_income.setText(StringUtil.formatPriceStrNoUnit(money));
        // The table/drink text is derived from the day's total and its drink amount together.
        cosi_table_and_drink_price.setText(HtmlUtil.getTableAndDrinkPrice(money, drinksAmount));
        cosi_trade_count.setText(String.valueOf(orderCount));
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        // Pops the shared activity stack until MainActivity, not just this screen.
        ActivityStackUtil.getInstanse().popUntilActivity(MainActivity.class);
    }

    @Override
    public String getMenuTextStr() {
        return "回到首页";
    }

    @Override
    public int getMenuIconRes() {
        return R.drawable.img_homepage_nav_bar_orange;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.the_daily_income_details);
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_onedays_sales_incomes;
    }
}
