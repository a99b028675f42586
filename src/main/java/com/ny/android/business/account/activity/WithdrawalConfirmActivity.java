/*
 * Confirms a withdrawal of the amount passed in the "withdrawalMoney" extra. initData loads the
 * club's withdrawal account as action 1. If an account comes back, its card details and the amount
 * are shown; if not, a prompt appears whose tap opens WithdrawAccountManagerActivity and closes
 * this screen. The confirm button stays disabled until the password reaches six characters, and a
 * tap sends amount and password as action 2 and disables the button until the reply. On a
 * successful reply it opens WithdrawalSuccessfulActivity, pops WithdrawalWaitSettledActivity and
 * finishes; a failed account load also finishes.
 */
package com.ny.android.business.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.entity.WithdrawalAccountEntity;
import com.ny.android.business.account.entity.WithdrawalParamEntity;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.setting.activity.WithdrawAccountManagerActivity;
import com.ny.android.business.setting.activity.WithdrawalPasswordModifyActivity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

public class WithdrawalConfirmActivity extends BaseActivity {

    @BindView(R.id.wc_prefect_withdrawal_account_linea)
    LinearLayout wcPrefectWithdrawalAccountLinea;
    @BindView(R.id.wc_withdrawal_linea)
    LinearLayout wcWithdrawalLinea;
    @BindView(R.id.wc_bank_type)
    TextView wcBankType;
    @BindView(R.id.wc_name)
    TextView wcName;
    @BindView(R.id.wc_cardno)
    TextView wcCardno;
    @BindView(R.id.wc_bank_name)
    TextView wcBankName;
    @BindView(R.id.wc_branch_bank)
    TextView wcBranchBank;
    @BindView(R.id.wc_withdrawal_amount)
    TextView wcWithdrawalAmount;
    @BindView(R.id.wc_withdrawal_password)
    EditText wcWithdrawalPassword;
    @BindView(R.id.wc_confirm)
    Button wcConfirm;

    @BindView(R.id.wc_name_linea)
    RelativeLayout wc_name_linea;
    @BindView(R.id.wc_bank_name_linea)
    RelativeLayout wc_bank_name_linea;
    @BindView(R.id.wc_branch_bank_linea)
    RelativeLayout wc_branch_bank_linea;

    /**
     * Amount string from the launching Intent; it is sent as is and shown after the currency mark.
     */
    private String withdrawalMoney;
    /**
     * Null until action 1 returns an account; withdrawal sends nothing while it is null.
     */
    private WithdrawalAccountEntity withdrawalAccountEntity;

    @OnClick(R.id.wc_prefect_withdrawal_account)
    void prefectWithdrawalAccount() {
        Bundle bundle = new Bundle();
        // Both flags go to the account manager screen; this screen then finishes, so going back
        // does not return to it.
        bundle.putBoolean("isFromWithdrawal", true);
        bundle.putBoolean("isWithdraw", true);
        ActivityUtil.startActivity(context, WithdrawAccountManagerActivity.class, bundle);
        finish();
    }

    @OnClick(R.id.wc_confirm)
    void withdrawal() {
        // This check stops a tap that comes before action 1 returns, or when there is no account,
        // from sending a request.
        if (withdrawalAccountEntity != null) {
            WithdrawalParamEntity withdrawalParamEntity = new WithdrawalParamEntity();
            withdrawalParamEntity.amount = withdrawalMoney;
            withdrawalParamEntity.pwd = wcWithdrawalPassword.getText().toString();
            SMFactory.getAccountService().withdrawal(callback, 2, withdrawalParamEntity);

            // Disabled to block a second request; the success and failure branches for action 2
            // turn it back on.
            wcConfirm.setEnabled(false);
        }
    }

    @OnClick(R.id.wc_set_password)
    void setPassword() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSetWithdrawalPwd", true);
        ActivityUtil.startActivity(context, WithdrawalPasswordModifyActivity.class, bundle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.withdrawal_confirm;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.withdrawal_apply);
    }

    @Override
    public void initView() {
        super.initView();
        // Starts disabled because no password has been typed yet.
        wcConfirm.setEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        SMFactory.getClubService().getClubWithdrawAccount(callback, 1);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        withdrawalMoney = intent.getStringExtra("withdrawalMoney");
    }

    @OnTextChanged(R.id.wc_withdrawal_password)
    void setConfirmBackground(CharSequence s) {
        // Six characters is the threshold: with five the button stays gray and disabled, and the
        // sixth switches it to orange and enabled.
        if (s.length() < 6) {
            wcConfirm.setBackgroundResource(R.drawable.bg_fill_gray_xml_5dc);
            wcConfirm.setEnabled(false);
        } else {
            wcConfirm.setBackgroundResource(R.drawable.bg_fill_orange_xml_5dc);
            wcConfirm.setEnabled(true);
        }
    }

    @Override
    public void success(int action, String result) {
        super.success(action, result);
        switch (action) {
            case 1:
                // A null value means the club has no withdrawal account on file, which selects the
                // prompt branch below.
                withdrawalAccountEntity = GsonUtil.from(result, new TypeToken<SingleResult<WithdrawalAccountEntity>>() {
                }).value;
                if (withdrawalAccountEntity != null) {
                    wcPrefectWithdrawalAccountLinea.setVisibility(View.GONE);
                    wcWithdrawalLinea.setVisibility(View.VISIBLE);
                    wcBankType.setText(R.string.bank_card);

                    wc_name_linea.setVisibility(View.VISIBLE);
                    wc_bank_name_linea.setVisibility(View.VISIBLE);
                    wc_branch_bank_linea.setVisibility(View.VISIBLE);

                    wcName.setText(withdrawalAccountEntity.cardHolder);
                    wcBankName.setText(withdrawalAccountEntity.bankName);
                    wcBranchBank.setText(withdrawalAccountEntity.bankBranchName);
                    wcCardno.setText(withdrawalAccountEntity.cardNo);
                    // The format joins the yuan_mark string and the amount with no separator
                    // between them.
                    wcWithdrawalAmount.setText(String.format("%s%s", getString(R.string.yuan_mark), withdrawalMoney));
                } else {
                    wcPrefectWithdrawalAccountLinea.setVisibility(View.VISIBLE);
                    wcWithdrawalLinea.setVisibility(View.GONE);
                }
                break;
            case 2:
                wcConfirm.setEnabled(true);
                SingleStringResult withdrawalResult = GsonUtil.from(result, SingleStringResult.class);
                // The message is toasted only when status is 0 and the message is non-null; the
                // success screen opens in either case.
                if (withdrawalResult.status == 0 && NullUtil.isNotNull(withdrawalResult.message)) {
                    SToast.showShort(context, withdrawalResult.message);
                }
                ActivityUtil.startActivity(context, WithdrawalSuccessfulActivity.class);
                // Besides finishing itself, this screen pops WithdrawalWaitSettledActivity off the
                // shared stack.
                ActivityStackUtil.getInstanse().popActivity(WithdrawalWaitSettledActivity.class);
                finish();
                break;
            case 3:
                wcConfirm.setEnabled(true);
                // Shows the server message, then pops and finishes as in action 2, but without
                // opening the success screen.
                SToast.showShort(context, GsonUtil.from(result, SingleStringResult.class).message);
                ActivityStackUtil.getInstanse().popActivity(WithdrawalWaitSettledActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void failure(int action, String result) {
        super.failure(action, result);
        switch (action) {
            case 1:
                // The screen closes when the account cannot be loaded, since there is then nothing
                // to confirm.
                finish();
                break;
            case 2:
                wcConfirm.setEnabled(true);
                // The button is turned back on so the user can try again after the server error
                // toast.
                SToast.showString(context, R.string.server_exception);
                break;
            case 3:
                wcConfirm.setEnabled(true);
                break;
        }
    }
}
