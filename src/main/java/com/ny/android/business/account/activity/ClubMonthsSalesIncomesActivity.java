/*
 * Shows a paged list of per-month club income records under a header for the current month.
 * initData asks the account service for the current month's income as action 1, and success fills
 * the total and the table/drink split from the first record of that reply. The list is loaded by
 * getData through the club service using the base class's pageNo, unwrapped by getList and drawn
 * by ClubDaysSalesIncomesAdapter. Tapping a row opens ClubDaysSalesIncomesActivity with that row's
 * date in the "date" extra.
 */
package com.ny.android.business.account.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.adapter.ClubDaysSalesIncomesAdapter;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.entity.ClubIncomeEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.HtmlUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;

public class ClubMonthsSalesIncomesActivity extends BaseRecyclerActivity<ClubIncomeEntity> {

    @BindView(R.id.ti_total_income)
    TextView ti_total_income;
    @BindView(R.id.cmsi_table_and_drink_price)
    TextView cmsi_table_and_drink_price;

    /**
     * Current-month record taken from the action 1 reply; it is null until that reply arrives, or
     * when the reply's list is empty.
     */
    private ClubIncomeEntity clubIncomeEntity;

    @Override
    public int getContentViewId() {
        return R.layout.club_months_sales_incomes;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.monthly_income);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Action 1 tags this reply so success can pick it out among the replies on the same
        // callback.
        SMFactory.getAccountService().getClubCurrentMonthIncome(callback, 1);
    }

    @Override
    public BaseRecyclerAdapter<ClubIncomeEntity> getAdapter() {
        return new ClubDaysSalesIncomesAdapter(context);
    }

    @Override
    public void getData(int action) {
        SMFactory.getClubService().getClubMonthsSalesIncomes(callback, action, pageNo);
    }

    @Override
    public ArrayList<ClubIncomeEntity> getList(int action, String result) {
        // List pages arrive as a Pagination wrapped in a SingleResult, the same shape success
        // parses for action 1.
        Pagination<ClubIncomeEntity> pagination = GsonUtil.from(result, new TypeToken<SingleResult<Pagination<ClubIncomeEntity>>>() {
        }).value;
        return pagination.list;
    }

    @Override
    public void onListItemClick(int position) {
        ClubIncomeEntity clubIncomeEntity = getListItem(position);
        ActivityUtil.startActivity(context, ClubDaysSalesIncomesActivity.class, "date", clubIncomeEntity.date);
    }

    @Override
    public void success(int action, String result) {
        super.success(action, result);
        switch (action) {
            case 1:
                ArrayList<ClubIncomeEntity> monthList = GsonUtil.from(result, new TypeToken<SingleResult<Pagination<ClubIncomeEntity>>>() {
                }).value.list;
                // Only the first entry of the returned page is used; an empty list gives null, and
                // the header then keeps whatever the layout shows.
                clubIncomeEntity = monthList.isEmpty() ? null : monthList.get(0);

                if (clubIncomeEntity != null) {
                    double totalSales = clubIncomeEntity.tradeAmount;
                    double drinksAmount = clubIncomeEntity.drinkAmount;
                    ti_total_income.setText(StringUtil.formatPriceStr(totalSales));
                    // Both the total and the drink amount go to HtmlUtil, which builds the split
                    // text shown under the total.
                    cmsi_table_and_drink_price.setText(HtmlUtil.getTableAndDrinkPrice(totalSales, drinksAmount));
                }
                break;
        }
    }
}
