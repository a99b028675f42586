/*
 * Lets the user change the withdrawal password after confirming it with a verification code
 * requested through the setting service. initData first looks up the withdrawal account under tag
 * 5, through the club service for boss users and the account service otherwise. Either reply
 * permits code requests, but a request only goes out if that reply carried an account. Requesting
 * a code starts a one-second countdown on a shared Timer, and submit validates the input and sends
 * the new password under tag 2. All replies return through success and failure, keyed by the
 * request tag, and admin users are blocked from both actions.
 */
package com.ny.android.business.setting.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.account.entity.WithdrawalAccountEntity;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class WithdrawalPasswordModifyActivity extends BaseActivity {
    @BindView(R.id.wpm_get_verification_code)
    Button wpm_get_verification_code;
    @BindView(R.id.wpm_phone_mantissa)
    TextView wpm_phone_mantissa;
    @BindView(R.id.wpm_withdrawal_password)
    EditText wpm_withdrawal_password;
    @BindView(R.id.wpm_verification_code)
    EditText wpm_verification_code;

    /**
     * One Timer serves every countdown; onDestroy cancels it, which also stops any task still
     * running.
     */
    private Timer timer = new Timer();
    private MyTimerTask myTimerTask;

    /**
     * Both flags start false. Any reply to the tag 5 lookup sets canGetVerification, but only a
     * successful reply with a non-null account sets haveWithdrawalAccount, so code taps are
     * ignored until that lookup returns.
     */
    private boolean canGetVerification;
    private boolean haveWithdrawalAccount;

    @Override
    public void success(int tag, String json) {
        super.success(tag, json);

        // Tag 1 is the code request, tag 2 the password update and tag 5 the withdrawal account
        // lookup.
        switch (tag) {
            case 1: {
                SToast.showString(context, R.string.get_verification_code_success);
            }
            break;
            case 2: {
                SToast.showString(context, R.string.update_success);
                // The screen closes only after the update has succeeded.
                finish();
            }
            break;
            case 5: {
                canGetVerification = true;
                SingleResult<WithdrawalAccountEntity> result = GsonUtil.from(json, new TypeToken<SingleResult<WithdrawalAccountEntity>>() {
                });
                // The value is null when the reply carries no account, which leaves code requests
                // stopped at the account message in getVerificationCode.
                WithdrawalAccountEntity withdrawalAccountEntity = result.value;
                if (withdrawalAccountEntity != null) {
                    haveWithdrawalAccount = true;
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void failure(int tag, String json) {
        super.failure(tag, json);
        switch (tag) {
            case 1: {
                SToast.showString(context, R.string.get_verification_code_failure);
            }
            break;
            // A failed lookup still permits taps, but haveWithdrawalAccount stays false, so each
            // tap ends at the account message.
            case 5: canGetVerification = true;break;
        }
    }


    @OnClick(R.id.btn_submit)
    void submit() {
        // Admin users cannot submit; this check runs before any field is read.
        if(UserUtil.isAdmin()) return;
        String withdrawalPassword = wpm_withdrawal_password.getText().toString().trim();
        String verificationCode = wpm_verification_code.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            SToast.showString(context, R.string.verification_code_is_empty);
        } else if (TextUtils.isEmpty(withdrawalPassword)) {
            SToast.showString(context, R.string.please_input_password);
        }else if (withdrawalPassword.length() < 6 || withdrawalPassword.length() > 20) {
            SToast.showString(context, R.string.input_password_hint);
        } else {
            // The trimmed password and code are sent, and the result comes back through success or
            // failure under tag 2.
            SMFactory.getSettingService().updatewithdrawalPsw(callback, 2, withdrawalPassword, verificationCode);
        }
    }


    @OnClick(R.id.wpm_get_verification_code)
    void getVerificationCode() {

        if(UserUtil.isAdmin()) return;
        if (!canGetVerification) return;

        if(!haveWithdrawalAccount){
            SToast.showShort(context,"请先设置提现账户");
            return;
        }

        // Cancelling the previous task stops two countdowns from ticking the same button at once.
        if (myTimerTask != null) {
            myTimerTask.cancel();
        }
        myTimerTask = new MyTimerTask();
        // A zero delay makes the first tick run at once, so the label switches to the countdown
        // immediately.
        timer.schedule(myTimerTask, 0, 1000);

        // The button is disabled before the request goes out, and a failed request does not
        // re-enable it before the countdown ends.
        setVerificationEnabled(false);
        SMFactory.getSettingService().getWithdrawVerification(callback, 1);
    }

    private void setVerificationEnabled(boolean enable) {
        wpm_get_verification_code.setEnabled(enable);
        // Only the enabled branch restores the label; the disabled branch leaves the text for the
        // countdown to set.
        if (enable) {
            wpm_get_verification_code.setText(getString(R.string.get_verification_code));
            wpm_get_verification_code.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
            wpm_get_verification_code.setBackgroundResource(R.drawable.bg_frame_orange_xml_2dc);
        } else {
            wpm_get_verification_code.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
            wpm_get_verification_code.setBackgroundResource(R.drawable.bg_frame_gray_xml_2dc);
        }
    }

    @Override
    public int getTitleRes() {
        // The same screen serves both setting and changing the password; the intent extra picks
        // the title and defaults to the change title.
        boolean isSetWithdrawalPwd = getIntent().getBooleanExtra("isSetWithdrawalPwd",false);

        return isSetWithdrawalPwd ? R.string.set_withdraw_pwd : R.string.setting_manager_withdraw_pass;
    }

    @Override
    public int getContentViewId() {
        return R.layout.withdrawal_password_manage;
    }


    @Override
    public void initData() {
        super.initData();

        if(UserUtil.isBoss()){
            SMFactory.getClubService().getClubWithdrawAccount(callback,5);
        }else{
            SMFactory.getAccountService().getWithdrawalAccountInfo(callback,5);
        }

    }

    @Override
    public void initView() {
        super.initView();

        String phone = UserUtil.getUserMobile();
        // Appends the last four characters of the mobile number; the number must have at least
        // four characters or substring throws.
        wpm_phone_mantissa.append(phone.substring(phone.length()-4));
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops further ticks from posting UI updates to the destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }

    // Ticks once per second; re-enables the button after 60 seconds.
    private class MyTimerTask extends TimerTask {
        private int time;
        @Override
        public void run() {
            runOnUiThread(() -> {
                ++time;
                // Ticks 1 to 59 show 59 down to 1 seconds left; tick 60 cancels the task and
                // restores the button.
                if (time < 60) {
                    wpm_get_verification_code.setText(MessageFormat.format("等待{0}秒", 60 - time));
                    setVerificationEnabled(false);
                } else {
                    MyTimerTask.this.cancel();
                    setVerificationEnabled(true);
                }
            });
        }
    }
}
