package com.ny.android.business.account.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.adapter.TurnoverAdapter;
import com.ny.android.business.account.entity.TurnoverEntity;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;

/**
 * Turnover per month. The header shows the current-month figure passed in by AccountActivity.
 */
public class AllMonthTurnoverActivity extends BaseRecyclerActivity<TurnoverEntity> {
    @BindView(R.id.tmpm_total_percent_money)
    TextView tmpm_total_percent_money;

    @Override
    public BaseRecyclerAdapter<TurnoverEntity> getAdapter() {
        return new TurnoverAdapter(context);
    }

    @Override
    public void getData(int requestId) {
        // No pageNo is passed, so the whole list comes in one response.
        SMFactory.getAccountService().getAllMonthTurnover(callback, requestId);
    }

    @Override
    public ArrayList<TurnoverEntity> getList(int requestId, String resultJson) {
        // The response is a bare JSON array, not wrapped in SingleResult or Pagination.
        return GsonUtil.from(resultJson, new TypeToken<ArrayList<TurnoverEntity>>() {
        });
    }

    @Override
    public void onListItemClick(int position) {

    }

    @Override
    public void initView() {
        super.initView();
        // Without the extra, this defaults to 0 and the header shows a formatted zero.
        double currentMonthTurnover = getIntent().getDoubleExtra("currentMonthTurnover", 0);
        tmpm_total_percent_money.setText(StringUtil.formatPriceStr(currentMonthTurnover));
    }


    @Override
    public int getTitleRes() {
        return R.string.monthly_turnover;
    }

    @Override
    public int getMenuTextRes() {
        return R.string.total_remit_rock;
    }

    /**
     * The menu item opens the payment withdrawal records.
     */
    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        ActivityUtil.startActivity(context, CashierMoneyRecordActivity.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.all_months_turnover_layout;
    }

}
