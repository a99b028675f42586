package com.ny.android.business.account.activity;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.adapter.PercentSumMoneyRecordAdapter;
import com.ny.android.business.account.entity.WithdrawalPercentPaymentEntity;
import com.ny.android.business.base.activity.BaseRecyclerActivity;
import com.ny.android.business.business.SMFactory;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

/**
 * Paged list of payment withdrawal records, opened from the monthly turnover menu.
 */
public class CashierMoneyRecordActivity extends BaseRecyclerActivity<WithdrawalPercentPaymentEntity> {
    @Override
    public BaseRecyclerAdapter<WithdrawalPercentPaymentEntity> getAdapter() {
        return new PercentSumMoneyRecordAdapter(context);
    }

    @Override
    public void getData(int requestId) {
        // pageNo comes from BaseRecyclerActivity and advances the page on each load.
        SMFactory.getAccountService().getPaymentWithdrawalRecord(callback, requestId, pageNo);
    }

    @Override
    public ArrayList<WithdrawalPercentPaymentEntity> getList(int requestId, String resultJson) {
        // Pagination is at the top level of the response. AccountMsgListActivity instead reads it
        // from inside SingleResult.
        return GsonUtil.from(resultJson, new TypeToken<Pagination<WithdrawalPercentPaymentEntity>>(){}).list;
    }

    @Override
    public int getEmptyTextId() {
        return R.string.no_record_of_payment;
    }


    @Override
    public int getEmptyImgId() {
        return R.drawable.icon_empty_img_defalut;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getTitleRes() {
        return R.string.total_remit_rock;
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_default;
    }
}
