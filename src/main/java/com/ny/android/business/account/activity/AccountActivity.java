package com.ny.android.business.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.entity.ClubIncomeEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.HtmlUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleDoubleResult;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.StringUtil;

/**
 * Account overview screen. Boss users see total income, the pending settlement amount and
 * exclusive sales. Every user sees the current-month turnover. Responses are told apart by the
 * request ids 1, 2 and 4 set in initData.
 */
public class AccountActivity extends BaseActivity {
    @BindView(R.id.account_total_sale_income)
    TextView account_total_sale_income;
    @BindView(R.id.total_sale_payment_main_amount)
    TextView total_sale_payment_main_amount;
    @BindView(R.id.account_wait_settle_amount)
    TextView account_wait_settle_amount;
    @BindView(R.id.account_exclusice_sales)
    TextView account_exclusice_sales;
    @BindView(R.id.account_total_sale_income_rela)
    RelativeLayout account_total_sale_income_rela;
    @BindView(R.id.account_wait_settle_amount_rela)
    RelativeLayout account_wait_settle_amount_rela;
    @BindView(R.id.total_sale_payment_main_rela)
    RelativeLayout total_sale_payment_main_rela;
    @BindView(R.id.account_exclusice_sales_rela)
    RelativeLayout account_exclusice_sales_rela;
    @BindView(R.id.account_table_price)
    TextView account_table_price;
    @BindView(R.id.account_empty_layout)
    TextView account_empty_layout;
    @BindView(R.id.account_first_line)
    View account_first_line;

    /**
     * Stays null until request 1 parses. onClick uses the null to skip opening the income screen.
     */
    private ClubIncomeEntity clubIncomeEntity;//收益

    /**
     * Stays 0 until request 4 returns. Whatever value it holds at tap time is passed to
     * AllMonthTurnoverActivity.
     */
    private double currentMonthTurnover;//当月营业额

    /**
     * Set when leaving for the withdrawal screen, so onResume reloads the data once on return.
     */
    private boolean isRefreshWithdrawalAmount;
    @Override
    public void success(int requestId, String result) {
        super.success(requestId, result);
        switch (requestId) {
            case 1:
                clubIncomeEntity = GsonUtil.from(result, new TypeToken<SingleResult<ClubIncomeEntity>>() {}).value;
                // If parsing yields null, the three income labels keep their previous text.
                if(null != clubIncomeEntity) {
                    account_total_sale_income.setText(StringUtil.formatPriceStr(clubIncomeEntity.totalMoney));
                    account_wait_settle_amount.setText(StringUtil.formatPriceStr(clubIncomeEntity.withdrawalMoney));
                    account_table_price.setText(HtmlUtil.getTableAndDrinkPrice(clubIncomeEntity.totalMoney,clubIncomeEntity.drinkAmount));
                }
                break;
            case 2:
                // Request 2 is only issued for bosses, so this branch never runs for other users.
                SingleIntResult singleIntResult = GsonUtil.from(result, SingleIntResult.class);
                account_exclusice_sales.setText(String.valueOf(singleIntResult.value));
                break;
            // Request 4 is issued for every user, whatever the role.
            case 4:
                currentMonthTurnover = GsonUtil.from(result, SingleDoubleResult.class).value;
                total_sale_payment_main_amount.setText(StringUtil.formatPriceStr(currentMonthTurnover));
                break;
        }
    }

    /**
     * Only these three rows are clickable. The exclusive sales row has no handler.
     */
    @OnClick({R.id.account_total_sale_income_rela, R.id.account_wait_settle_amount_rela, R.id.total_sale_payment_main_rela})
    void onClick(View view) {
        Bundle bundget = new Bundle();
        switch (view.getId()) {
            case R.id.account_total_sale_income_rela://总销售收益
                // The tap does nothing before request 1 has answered, and always for non-boss
                // users, who never send it.
                if (clubIncomeEntity == null) {
                    break;
                }
                bundget.putDouble("totalSales", clubIncomeEntity.totalMoney);
                bundget.putDouble("drinksAmount", clubIncomeEntity.drinkAmount);
                ActivityUtil.startActivity(context, ClubMonthsSalesIncomesActivity.class, bundget);
                break;
            case R.id.account_wait_settle_amount_rela://待结算金额
                // The flag is consumed in onResume, so the pending amount is refreshed after the
                // withdrawal screen closes.
                isRefreshWithdrawalAmount = true;
                ActivityUtil.startActivity(context, WithdrawalWaitSettledActivity.class);
                break;
            case R.id.total_sale_payment_main_rela:
                bundget.putDouble("currentMonthTurnover", currentMonthTurnover);
                ActivityUtil.startActivity(context, AllMonthTurnoverActivity.class,bundget);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Row visibility must agree with initData, which requests income and exclusive sales only
        // for bosses.
        if (UserUtil.isBoss()) {
            account_total_sale_income_rela.setVisibility(View.VISIBLE);
            account_wait_settle_amount_rela.setVisibility(View.VISIBLE);
            account_exclusice_sales_rela.setVisibility(View.VISIBLE);
            account_empty_layout.setVisibility(View.GONE);
            account_first_line.setVisibility(View.VISIBLE);
        } else {
            account_total_sale_income_rela.setVisibility(View.GONE);
            account_wait_settle_amount_rela.setVisibility(View.GONE);
            // INVISIBLE keeps the row's space in the layout; GONE would collapse it.
            account_exclusice_sales_rela.setVisibility(View.INVISIBLE);
            account_empty_layout.setVisibility(View.VISIBLE);
            account_first_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Non-boss users skip requests 1 and 2, so those labels keep their layout defaults.
        if (UserUtil.isBoss()) {
            SMFactory.getClubService().getClubTotalIncomeAndWithdrawalAmount(callback, 1);
            SMFactory.getClubService().getClubExclusivesSalesVolume(callback, 2);
        }
        //当月营业额
        SMFactory.getAccountService().getCurrentMonthTurnover(callback, 4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isRefreshWithdrawalAmount)
        {
            // The flag is cleared before reloading, so each return triggers one reload. initData
            // re-sends every request, including the turnover one.
            isRefreshWithdrawalAmount =false;
            initData();
        }
    }

    @Override
    public String getTitleStr() {
        // The title follows the same role check as the visible rows.
        return UserUtil.isBoss() ? getString(R.string.settle) : getString(R.string.payment);
    }

    @Override
    public int getContentViewId() {
        return R.layout.account;
    }
}
