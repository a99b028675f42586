/*
 * Signs staff in with a phone number and an SMS code, routing every server reply through success
 * and failure, which switch on the request code passed to each SMFactory call. The code button
 * validates the number, disables itself and sends request 3; on success a one-second countdown
 * runs on a Timer while a partial wake lock is held, and the button is re-enabled after 60 ticks.
 * The login button validates both fields, disables itself and sends request 1. On success the user
 * is saved and routed by identity: some roles open the main screen, others fetch their clubs with
 * request 2 and then either choose a club or store the only one.
 */
package com.ny.android.business.login.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.entity.clubEntity.StaffLoginEntity;
import com.ny.android.business.login.entity.LoginInfoEntity;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Login
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_account)
    EditText login_account;
    @BindView(R.id.login_password)
    EditText login_password;
    @BindView(R.id.phone_code)
    TextView phone_code;
    @BindView(R.id.login_login)
    Button login_login;


    /**
     * Holds the number as it was when a code was requested; login reads the field again instead of
     * using this.
     */
    String phoneNum;
    /**
     * One Timer serves the whole activity, and each countdown is a new task on it; onDestroy
     * cancels it.
     */
    private Timer timer = new Timer();
    private MyTimerTask myTimerTask;
    /**
     * Replaced on each successful code request; onDestroy releases the current one if it is still
     * held.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    public void success(int code, String result) {
        super.success(code, result);
        switch (code) {
            case 1:
                // Re-enabled before parsing so that the user can retry whatever the outcome.
                login_login.setEnabled(true);
                LoginInfoEntity data = GsonUtil.<SingleResult<LoginInfoEntity>>from(result,
                        new TypeToken<SingleResult<LoginInfoEntity>>() {
                        }).value;
                if (data == null) {
                    SToast.showString(context, R.string.login_failure);
                    return;
                }

                // The typed number is written into the entity before saving, so it is stored
                // together with the rest of the user info.
                data.mobile = login_account.getText().toString();
                UserUtil.saveUserInfo(data);
                // The identity is read back after saveUserInfo, so saving must come first.
                // Identities 6 and 8 need a club before entering, 2, 5 and 7 go straight to the
                // main screen, and any other value is reported as a login failure although the
                // info is already saved.
                switch (UserUtil.getUserIdentity()) {
                    case 6:
                    case 8:
                        // 获取场馆id
                        SMFactory.getUserService().getUserClubs(callback, 2);
                        break;
                    case 2:
                    case 5:
                    case 7:
                        ActivityUtil.startActivity(context, MainActivity.class);
                        finish();
                        break;
                    default:
                        SToast.showString(context, R.string.login_failure);

                        break;
                }
                break;
            case 2:
                // Reply to request 2, the club list fetched for identities 6 and 8.
                ArrayList<StaffLoginEntity> clubs = GsonUtil.<SingleResult<ArrayList<StaffLoginEntity>>>from(result,
                        new TypeToken<SingleResult<ArrayList<StaffLoginEntity>>>() {
                        }).value;
                if (!NullUtil.isNotNull(clubs)) {
                    SToast.showString(context, R.string.get_club_info_failure);
                    return;
                }

                // More than one club opens the selection screen with isFromLogin set; otherwise
                // the first entry's clubId, clubName and id are stored as club id, club name and
                // cash user id.
                if (clubs.size() > 1) {
                    // 有多个店，选择店
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromLogin", true);
                    ActivityUtil.startActivity(context, LoginSelectClubActivity.class, bundle);
                    finish();
                } else {
                    UserUtil.setClubId(clubs.get(0).clubId);
                    UserUtil.setClubName(clubs.get(0).clubName);
                    UserUtil.setCashUserId(clubs.get(0).id);
                    ActivityUtil.startActivity(context, MainActivity.class);
                    finish();
                }
                break;
            case 3:
                // Reply to request 3: the SMS was sent, so the countdown starts now and the code
                // button stays disabled until it ends.
                getVerificationCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void failure(int code, String result) {
        super.failure(code, result);
        // Re-enabled for every failure code, including the SMS and club-list requests.
        login_login.setEnabled(true);
        switch (code) {
            case 1:
                // A failed login clears only the code field and keeps the phone number.
                login_password.setText("");
                break;
            case 3:
                // A failed SMS request re-enables the code button so that another code can be
                // requested.
                phone_code.setEnabled(true);
                break;
            default:
                break;
        }
    }


    /**
     * Returns true only for a non-empty number that StringUtil.checkPhoneNum accepts; each
     * rejection shows a short toast.
     */
    private boolean checkInputPhone(String phoneNum) {
        boolean isSuccess = false;

        if (TextUtils.isEmpty(phoneNum)) {
            SToast.showShort(context, "手机号不能为空");
            isSuccess = false;
        } else if (!StringUtil.checkPhoneNum(phoneNum)) {
            SToast.showShort(context, "请输入正确的手机号！");
            isSuccess = false;
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }


    /**
     * The password field holds the SMS code; empty input or fewer than four characters is
     * rejected, and longer input is accepted.
     */
    private boolean checkInputPassword(String pwd) {
        boolean isSuccess = false;
        if (TextUtils.isEmpty(pwd)) {
            SToast.showShort(context, "验证码不能为空");
            isSuccess = false;
        } else if (pwd.length() < 4) {
            SToast.showShort(context, "验证码为4位字符！");
            isSuccess = false;
        } else {

            isSuccess = true;
        }
        return isSuccess;
    }


    /**
     * 登录
     */
    @OnClick(R.id.login_login)
    void login() {

        // The && short-circuits, so the phone number is checked first and at most one toast
        // appears per tap.
        if (checkInputPhone(login_account.getText().toString()) && checkInputPassword(login_password.getText().toString())) {

            showProgress();
            // Stays disabled until success or failure re-enables it, so a second tap cannot send a
            // duplicate request.
            login_login.setEnabled(false);
            SMFactory.getUserService().login(callback, 1,
                    login_account.getText().toString(),
                    login_password.getText().toString());
        }
    }


    /**
     * 获取验证码
     */
    @OnClick(R.id.phone_code)
    void getQrCode() {
        phoneNum = login_account.getText().toString();
        if (checkInputPhone(phoneNum)) {
            // Stays disabled until the request fails or the countdown ends.
            phone_code.setEnabled(false);
            SMFactory.getUserService().sendclubStaffLoginSms(callback, 3, phoneNum);
        }
    }


    @Override
    protected boolean isShouldHideInput() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        // A cash user id is set at the end of the single-club login path; when one is stored, the
        // screen opens the main screen and finishes.
        if (NullUtil.isNotNull(UserUtil.getCashUserId())) {
            ActivityUtil.startActivity(context, MainActivity.class);
            finish();
        }
        // 如果是4.4+，设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        login_account.setText(UserUtil.getUserMobile());
        // 将光标移动到最后
        Editable etext = login_account.getText();
        // Puts the cursor after the prefilled number so typing continues at its end.
        Selection.setSelection(etext, etext.length());
    }

    private void getVerificationCode() {
        // Cancelling the previous task keeps two countdowns from updating the same label.
        if (myTimerTask != null) {
            myTimerTask.cancel();
        }
        myTimerTask = new MyTimerTask();

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            // Not reference counted, so a single release frees it however many times it was
            // acquired.
            wakeLock.setReferenceCounted(false);
            // 10分钟后自动释放
            wakeLock.acquire(1000 * 60 * 10);
        }

        // Delay 0 and a 1000 ms period: the first tick runs at once on the Timer thread, then once
        // a second.
        timer.schedule(myTimerTask, 0, 1000);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.login);
    }

    @Override
    public int getContentViewId() {
        return R.layout.login;
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so that no task posts view updates after the activity is destroyed.
        timer.cancel();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }


    /**
     * Counts elapsed ticks in time; run passes the work to the UI thread, so time and the views
     * are only touched there.
     */
    private class MyTimerTask extends TimerTask {
        /**
         * 倒计时时间总计时间
         */
        private int time;

        @Override
        public void run() {
            runOnUiThread(() -> {
                time++;
                // Tick 1 shows 59 seconds, and ticks 1 to 59 count down to 1; tick 60 takes the
                // else branch and ends the countdown.
                if (time < 60) {

                    String remainingText = MessageFormat.format("{0}秒", 60 - time);
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(remainingText);
                    // Above 50 the remaining value has one digit, so the span covers 0 to 2 (digit
                    // plus unit character), e.g. time 55 gives "5秒"; otherwise two digits take 0
                    // to 3, e.g. time 10 gives "50秒".
                    if (time > 50) {
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorHint)),
                                0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorHint)),
                                0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    phone_code.setText(spannableString);
                    phone_code.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                } else {
                    // Stops this task, releases the wake lock taken in getVerificationCode and
                    // restores the button's label and color.
                    MyTimerTask.this.cancel();
                    wakeLock.release();
                    phone_code.setEnabled(true);
                    phone_code.setText(getString(R.string.get_verification_code));
                    phone_code.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            });
        }
    }
}
