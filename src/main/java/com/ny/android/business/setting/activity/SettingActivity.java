package com.ny.android.business.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.ny.android.business.R;
import com.ny.android.business.account.activity.AccountMsgListActivity;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.DialogUtil;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.VersionUtil;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_manager_withdraw_pass_linea)
    LinearLayout setting_manager_withdraw_pass_linea;
    @BindView(R.id.withdraw_pass_linea_line)
    View withdraw_pass_linea_line;


    @BindView(R.id.setting_version)
    TextView setting_version;

    @BindView(R.id.setting_switch_notification)
    SwitchButton setting_switch_notification;

    @Override
    protected void success(int requestCode, String data) {
        super.success(requestCode, data);
        switch (requestCode) {

            case 1:


                // Request code 1 is the one passed to the unread count call in onResume.
                SingleIntResult intResult = GsonUtil.from(data, SingleIntResult.class);
                int unreadmsgcount = intResult.value;
                // Any count above zero shows the unread icon; zero or a negative value shows the
                // plain icon.
                if (unreadmsgcount > 0) {
                    setMenuIconRes(R.drawable.img_msg_unread_orange);
                } else {
                    setMenuIconRes(R.drawable.img_msg_orange);
                }
                break;
        }
    }


    @Override
    public int getContentViewId() {

        return R.layout.seting;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.setting);
    }

    @OnClick({R.id.setting_about_linea, R.id.setting_manager_withdraw_account_linea, R.id.setting_manager_withdraw_pass_linea, R.id.setting_feedback_linea, R.id.setting_modify_login_pass_linea, R.id.setting_logout, R.id.setting_call_customer_service_linea, R.id.setting_version, R.id.setting_clear_cache_linea})
    void click(View v) {
        switch (v.getId()) {

            case R.id.setting_manager_withdraw_account_linea://提现账户管理
                Bundle bundle = new Bundle();
                bundle.putBoolean("isWithdraw", true);
                ActivityUtil.startActivity(context, WithdrawAccountManagerActivity.class, bundle);
                break;

            case R.id.setting_call_customer_service_linea://拨打客服电话
                // ACTION_DIAL only fills in the number in the dialer; the user still has to place
                // the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.customer_service_phone)));
                startActivity(dialIntent);
                break;

            case R.id.setting_manager_withdraw_pass_linea: //提现密码管理
                ActivityUtil.startActivity(context, WithdrawalPasswordModifyActivity.class);
                break;

            case R.id.setting_feedback_linea://意见反馈
                ActivityUtil.startActivity(context, FeedBackActivity.class);
                break;

            case R.id.setting_logout://退出此账号
                DialogUtil.showAlert(context, getString(R.string.tips_exit_this_account), () -> {
                    // The stored client id is cleared before the service calls. The screen then
                    // moves to re-login and finishes.
                    SharedPreferenceUtil.set(context, "getui_client_id", "");
                    SMFactory.getUserService().uploadGeTuiClientId(callback);
                    SMFactory.getUserService().getClubStaffLogout(callback);
                    ActivityUtil.startReLoginActivity(context);
                    ActivityStackUtil.getInstanse().popActivity(MainActivity.class);
                    finish();
                });
                break;
        }
    }

    @BindView(R.id.setting_modify_login_pass_line)
    View setting_modify_login_pass_line;

    @BindView(R.id.setting_modify_login_pass_linea)
    LinearLayout setting_modify_login_pass_linea;

    @BindView(R.id.setting_manager_withdraw_account_linea)
    LinearLayout setting_manager_withdraw_account_linea;

    @BindView(R.id.percentage_withdraw_account_line)
    View percentage_withdraw_account_line;

    @BindView(R.id.setting_manager_layout)
    LinearLayout setting_manager_layout;

    @Override
    public void initView() {
        super.initView();
        String extraFalg = "";
        // Only values 0 and 1 add a suffix. For example, version 1.0 with value 0 shows "1.0(测试)".
        // Value 2 or any other value shows the bare version name.
        switch (AppConfig.NetworkEnvironment) {
            case 0:
                extraFalg = "(测试)";
                break;
            case 1:
                extraFalg = "(UAT)";
                break;
            case 2:
                extraFalg = "";
                break;
        }
        setting_version.setText(VersionUtil.getVersionName(context) + extraFalg);
        //按身份隐藏登录密码和提现相关入口
        int userIdentity = UserUtil.getUserIdentity();
        // Identity 5 hides the login password and withdrawal entries and their divider lines.
        // Identities 7 and 2 also hide the manager layout. Every other identity sees all entries.
        switch (userIdentity) {
            case 5:
                setting_modify_login_pass_linea.setVisibility(View.GONE);
                setting_modify_login_pass_line.setVisibility(View.GONE);
                setting_manager_withdraw_account_linea.setVisibility(View.GONE);
                withdraw_pass_linea_line.setVisibility(View.GONE);
                setting_manager_withdraw_pass_linea.setVisibility(View.GONE);
                percentage_withdraw_account_line.setVisibility(View.GONE);
                break;
            case 7:
            case 2:
                setting_modify_login_pass_linea.setVisibility(View.GONE);
                setting_modify_login_pass_line.setVisibility(View.GONE);
                setting_manager_withdraw_account_linea.setVisibility(View.GONE);
                withdraw_pass_linea_line.setVisibility(View.GONE);
                setting_manager_withdraw_pass_linea.setVisibility(View.GONE);
                percentage_withdraw_account_line.setVisibility(View.GONE);
                setting_manager_layout.setVisibility(View.GONE);
                break;
        }
        //设置本地提醒
        setting_switch_notification.setCheckedImmediatelyNoEvent(SharedPreferenceUtil.get(context, "shared_key_setting_notification", true));
        // The saved state is applied without an event before the listener is attached, so
        // restoring it cannot open the settings screen.
        setting_switch_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The choice is saved before the system check, so it stays true even when the
                // system settings screen has to be opened.
                boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled(); //true 系统通知开
                SharedPreferenceUtil.set(context, "shared_key_setting_notification", isChecked);
                // This only runs when the user turns the switch on while system notifications are
                // off. Turning it off never leaves the app.
                if (isChecked && !areNotificationsEnabled) { //打开了自定义开关，关闭了系统通知开关
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    // These flags keep the system settings screen out of the back stack and the
                    // recents list. Coming back from it runs onResume, which checks the system
                    // state again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取未读消息数量
        SMFactory.getAccountService().getAccountUnreadMsgCount(callback, 1);
        //判断是否打开了系统通知，如果没有 刷新界面
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // This reverts the switch without an event, so the listener does not run and the
            // stored preference keeps its value.
            setting_switch_notification.setCheckedImmediatelyNoEvent(false);
        }
    }

    @Override
    public int getMenuTextRes() {
        return R.string.message;
    }


    @Override
    public int getMenuIconRes() {
        // This is the plain icon. success() swaps it once the unread count is known.
        return R.drawable.img_msg_orange;
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        ActivityUtil.startActivity(context, AccountMsgListActivity.class);
    }
}
