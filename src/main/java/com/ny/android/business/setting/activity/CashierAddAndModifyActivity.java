/*
 * Lets a manager create a staff account or edit an existing one. initIntentData reads the "type"
 * extra (0 adds, 1 edits) and, when editing, loads the ClubsCashierEntity; initView then pre-fills
 * and locks the name and phone, checks the radio button for the stored role, and hides role
 * options based on the signed-in user and a saved preference. The three radio listeners record the
 * chosen role in accountIdentity. confirm validates the inputs and calls addCashier (request 1) or
 * updateCashier (request 2). success shows the server message, returns result code 1 and closes.
 * initView, getMenuTextRes and getTitleStr all read the type that initIntentData sets.
 */
package com.ny.android.business.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.login.constant.UserIdentity;
import com.ny.android.business.login.util.AuthorityType;
import com.ny.android.business.setting.entity.ClubsCashierEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;

public class CashierAddAndModifyActivity extends BaseActivity {
    @BindView(R.id.caau_name) EditText ac_name;
    @BindView(R.id.caau_password) EditText ac_password;
    @BindView(R.id.caau_phone) EditText ac_phone;
    @BindView(R.id.radioButton_cashier) RadioButton radioButton_cashier;
    @BindView(R.id.radioButton_waiter) RadioButton radioButton_waiter;
    @BindView(R.id.radioButton_shop_manager) RadioButton radioButton_shop_manager;
    @BindView(R.id.choice_identity_layout) LinearLayout choice_identity_layout;
    @BindView(R.id.caau_confirm) Button caau_confirm;
    @BindView(R.id.caau_bottom_tip) TextView caau_bottom_tip;
    /**
     * Taken from the "type" extra and defaults to 0 when it is absent. 0 selects add mode; 1
     * selects edit mode, which loads the entity and pre-fills the form.
     */
    private int type;
    /**
     * Loaded only when type is 1. Before the update request, confirm writes the new phone and name
     * into this object.
     */
    private ClubsCashierEntity clubsCashierEntity;
    /**
     * The signed-in user's identity, read in initView. The values 5 and 7 hide the shop-manager
     * option.
     */
    private int userIdentity;
    /**
     * Stays -1 until a role button is checked, which blocks confirm. It then holds 2 (cashier), 7
     * (waiter) or 5 (shop manager) and is passed to UserIdentity.valueOf. The listeners act only
     * on checks, so unchecking a button never resets it.
     */
    private int accountIdentity = -1;

    @Override
    public void success(int requestCode, String result) {
        super.success(requestCode, result);

        // Requests 1 (add) and 2 (update) share this branch, and so does code 3. Each parses a
        // SingleStringResult only to show its message.
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                SingleStringResult singleStringResult = GsonUtil.from(result, SingleStringResult.class);
                SToast.showShort(context, singleStringResult.message);
                // Sends result code 1 with no data to the screen that started this one, then
                // closes.
                setResult(1, null);
                finish();
                break;
        }


    }

    /**
     * Runs the checks in order and stops at the first failure with a single toast. For example, an
     * empty name with a malformed phone shows only the name prompt.
     */
    @OnClick(R.id.caau_confirm)
    void confirm() {
        String name = ac_name.getText().toString().trim();
        String phone = ac_phone.getText().toString().trim();
        String password = ac_password.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            SToast.showString(context, R.string.please_input_cashier_name);
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            SToast.showString(context, R.string.please_input_phone);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            SToast.showString(context, R.string.please_input_password);
            return;
        }

        // The phone format is checked only after all three fields are known to be non-empty.
        if (!StringUtil.checkPhoneNum(phone)) {
            SToast.showString(context, R.string.please_sure_phone);
            return;
        }

        // Applies to the trimmed password and accepts 6 to 20 characters inclusive. A 5-character
        // value is rejected, while 6 and 20 pass.
        if (password.length() < 6 || password.length() > 20) {
            SToast.showString(context, R.string.please_set_limit_length_pwd);
            return;
        }

        // no role radio button has been checked yet
        if (accountIdentity == -1) {
            SToast.showString(context, R.string.please_choose_account_identity);
            return;
        }

        // Any type other than 0 takes the update path, which needs clubsCashierEntity for its id.
        if (type == 0) {
            SMFactory.getSettingService().addCashier(callback,1, phone, name, UserIdentity.valueOf(accountIdentity));
        } else {
            clubsCashierEntity.mobile = phone;
            clubsCashierEntity.staffName = name;
            SMFactory.getSettingService().updateCashier(callback,2, clubsCashierEntity.id, phone, name, UserIdentity.valueOf(accountIdentity));
        }


    }

    @OnCheckedChanged(R.id.radioButton_cashier)
    void onCashierChecked(boolean isChecked) {
        if(isChecked){
            accountIdentity = 2;
        }
    }

    @OnCheckedChanged(R.id.radioButton_waiter)
    void onWaiterChecked(boolean isChecked) {
        if(isChecked){
            accountIdentity = 7;
        }
    }

    @OnCheckedChanged(R.id.radioButton_shop_manager)
    void onShopManagerChecked(boolean isChecked) {
        if(isChecked){
            accountIdentity = 5;
        }
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        type = intent.getIntExtra("type", 0);
        if (type == 1) {
            clubsCashierEntity = ActivityUtil.getParcelableEntity(context, ClubsCashierEntity.class);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // In edit mode, name and phone are grayed to the hint color and disabled. Only the
        // password and the role stay editable, so focus moves to the password.
        if (type == 1) {
            ac_name.setText(clubsCashierEntity.staffName);
            ac_phone.setText(clubsCashierEntity.mobile);
            ac_name.setTextColor(ContextCompat.getColor(context,R.color.textColorHint));
            ac_phone.setTextColor(ContextCompat.getColor(context,R.color.textColorHint));
            ac_name.setEnabled(false);
            ac_phone.setEnabled(false);
            ac_password.requestFocus();
            // AuthorityType.valueOf maps the stored role to a numeric string. These cases use the
            // same numbers the check listeners store (2, 7, 5). Any other value leaves every
            // button unchecked.
            switch (Integer.parseInt(AuthorityType.valueOf(clubsCashierEntity.role))) {
                case 2:
                    radioButton_cashier.setChecked(true);
                    break;
                case 7:
                    radioButton_waiter.setChecked(true);
                    break;
                case 5:
                    radioButton_shop_manager.setChecked(true);
                    break;
            }
            caau_confirm.setText(R.string.confirm_update);
            caau_bottom_tip.setVisibility(View.VISIBLE);
        }
        userIdentity = UserUtil.getUserIdentity();
        // Signed-in users with identity 5 or 7 cannot assign the shop-manager role, so that option
        // is removed.
        if (userIdentity == 5 || userIdentity == 7) {
            radioButton_shop_manager.setVisibility(View.GONE);
        }
        // The waiter option is hidden only when the stored "IsSupportRating" value equals
        // "Common". The default "" shows it.
        if (SharedPreferenceUtil.get(context,"IsSupportRating", "").equals("Common")){
            radioButton_waiter.setVisibility(View.GONE);

        } else {
            radioButton_waiter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + getString(R.string.service_tel)));
        startActivity(phoneIntent);
    }

    @Override
    public int getMenuTextRes() {
        // A menu label appears only in edit mode. Returning 0 in add mode means no text resource.
        return type == 1 ? R.string.setting_call_customer_service : 0;
    }

    @Override
    public int getMenuIconRes() {
        return R.drawable.icon_phone;
    }

    @Override
    public String getTitleStr() {
        return type == 0 ? getString(R.string.add_account) : getString(R.string.update_info);
    }

    @Override
    public int getContentViewId() {
        return R.layout.cashier_add_and_update;
    }
}
