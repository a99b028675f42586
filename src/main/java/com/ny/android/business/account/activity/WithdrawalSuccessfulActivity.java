/*
 * Shows the withdrawal-applied layout under the withdrawal_apply title; its one button opens
 * WithdrawalRecordActivity and finishes this screen, so back navigation skips it.
 */
package com.ny.android.business.account.activity;

import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.util.ActivityUtil;

public class WithdrawalSuccessfulActivity extends BaseActivity {

    @OnClick(R.id.ws_check_withdrawal_record)
    void checkWithdrawalRecord() {
        ActivityUtil.startActivity(context, WithdrawalRecordActivity.class);
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.withdrawal_success;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.withdrawal_apply);
    }
}
