/*
 * Shows a form to add an employee or, when the intent extra type is 1, to edit an existing one
 * passed as a ClubsCashierEntity. initIntentData must run before initView and getTitleStr, because
 * both read type and the entity. Picking a post in the radio group sets accountIdentity. The
 * commit button validates the form and sends addCashier (request 1) or updateCashier (request 2)
 * through SMFactory's setting service.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.login.constant.UserIdentity;
import com.ny.android.business.login.util.AuthorityType;
import com.ny.android.business.setting.entity.ClubsCashierEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.MaxLimitTextWatcher;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;

import java.util.Date;

public class AddEmployeeActivity extends BaseActivity {

    @BindView(R.id.ce_name)
    EditText ceName;
    @BindView(R.id.ce_date)
    TextView ceDate;
    @BindView(R.id.ce_phone)
    EditText cePhone;
    @BindView(R.id.ce_post_setting)
    TextView cePostSetting;
    @BindView(R.id.ce_manager)
    RadioButton ceManager;
    @BindView(R.id.ce_cahier)
    RadioButton ceCahier;
    @BindView(R.id.ce_waiter)
    RadioButton ceWaiter;
    @BindView(R.id.ce_rg)
    RadioGroup ceRg;
    @BindView(R.id.ae_commit)
    Button aeCommit;
    private int type;
    /**
     * Set only when type is 1; read in initView and in the update branch of onViewClicked.
     */
    private ClubsCashierEntity clubsCashierEntity;
    // -1 means no post selected yet
    private int accountIdentity = -1;

    /**
     * Checks run in order and stop at the first failure with a toast: name, phone and date must be
     * non-empty, the phone must pass StringUtil.checkPhoneNum, and a post must be chosen.
     */
    @OnClick({R.id.ae_commit})
    public void onViewClicked() {
        String name = ceName.getText().toString().trim();
        String mobile = cePhone.getText().toString().trim();
        String date = ceDate.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            SToast.showShort(context, "请填写员工姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            SToast.showShort(context, "请填写员工手机号码");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            SToast.showShort(context, "请填写员工的入职日期");
            return;
        }
        if (!StringUtil.checkPhoneNum(mobile)) {
            SToast.showShort(context, "请正确填写手机号码");
            return;
        }
        if (accountIdentity == -1) {
            SToast.showShort(context, "请选择员工岗位");
            return;
        }
        // Type 0 adds; any other type updates by the entity's id. The entity's mobile, date and
        // name change in memory, while the request carries id, mobile, name and the post as a
        // UserIdentity.
        if (type == 0)
            SMFactory.getSettingService().addCashier(callback, 1, mobile, name, UserIdentity.valueOf(accountIdentity));
        else {
            clubsCashierEntity.mobile = mobile;
            clubsCashierEntity.registerTime = date;
            clubsCashierEntity.staffName = name;
            SMFactory.getSettingService().updateCashier(callback, 2, clubsCashierEntity.id, mobile, name, UserIdentity.valueOf(accountIdentity));
        }
    }

    @Override
    public void success(int requestId, String result) {
        super.success(requestId, result);
        // Requests 1 to 3 share one outcome: show the returned message, report result code 1 to
        // the caller, and close.
        switch (requestId) {
            case 1:
            case 2:
            case 3:
                SingleStringResult singleStringResult = GsonUtil.from(result, SingleStringResult.class);
                SToast.showShort(context, singleStringResult.message);
                setResult(1);
                finish();
                break;
        }
    }


    @Override
    protected void failure(int requestId, String message) {
        super.failure(requestId, message);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public String getTitleStr() {
        return type == 0 ? "新增员工" : "修改员工信息";
    }

    @Override
    public int getContentViewId() {
        return R.layout.add_employee;
    }

    private int userIdentity;

    @Override
    public void initView() {
        super.initView();
        // Registered before the edit-mode prefill below, so the prefill's setChecked calls run
        // this listener and set accountIdentity. Otherwise an edited employee would stay at -1 and
        // fail the post check on submit.
        ceRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.ce_manager:
                    cePostSetting.setText("店长");
                    accountIdentity = 5;
                    break;
                case R.id.ce_cahier:
                    cePostSetting.setText("收银员");
                    accountIdentity = 2;
                    break;
                case R.id.ce_waiter:
                    cePostSetting.setText("服务员");
                    accountIdentity = 7;
                    break;
            }
        });
        ceName.addTextChangedListener(new MaxLimitTextWatcher(ceName, 8));
        if (type == 1) {
            ceName.setText(clubsCashierEntity.staffName);
            cePhone.setText(clubsCashierEntity.mobile);
            ceName.setEnabled(false);
            cePhone.setEnabled(false);
            // The role string is mapped by AuthorityType and parsed as an int. A non-numeric
            // result throws NumberFormatException, and a value other than 5, 2 or 7 leaves no post
            // checked.
            switch (Integer.parseInt(AuthorityType.valueOf(clubsCashierEntity.role))) {
                case 5:
                    cePostSetting.setText("店长");
                    ceManager.setChecked(true);
                    break;
                case 2:
                    ceCahier.setChecked(true);
                    cePostSetting.setText("收银员");
                    break;
                case 7:
                    cePostSetting.setText("服务员");
                    ceWaiter.setChecked(true);
                    break;
            }
            if (NullUtil.isNotNull(clubsCashierEntity.registerTime))
                ceDate.setText(DateUtil.getFormat(DateUtil.getParse(clubsCashierEntity.registerTime, "yyyy-MM-dd"), "yyyy-MM-dd"));
            aeCommit.setText(R.string.confirm_update);
        } else {
            // New employees default to today's date.
            ceDate.setText(DateUtil.getFormat(new Date(), "yyyy-MM-dd"));
            aeCommit.setText("设置完成");
        }
        userIdentity = UserUtil.getUserIdentity();
        // A current user of identity 5 is not offered the manager post (5).
        if (userIdentity == 5) {
            ceManager.setVisibility(View.GONE);
        }
        // As in MainTabDbUtil, the IsSupportRating value "Common" is treated specially; here it
        // hides the waiter post (7).
        if (SharedPreferenceUtil.get(context, "IsSupportRating", "").equals("Common")){
            ceWaiter.setVisibility(View.GONE);
        }else {
            ceWaiter.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Defaults to 0, the add mode, when the extra is absent.
        type = intent.getIntExtra("type", 0);
        if (type == 1) {
            clubsCashierEntity = ActivityUtil.getParcelableEntity(context, ClubsCashierEntity.class);
        }
    }
}
