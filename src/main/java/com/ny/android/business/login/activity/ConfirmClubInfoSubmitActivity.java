/*
 * Final screen of the confirm sequence: tapping confirm sends a confirmClubInfo request tagged
 * with request code 1, and the result returns through success or failure keyed by that code.
 * Success opens the main screen, failure shows a toast, and any other code is ignored.
 */
package com.ny.android.business.login.activity;

import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.util.SToast;

/**
 * 签约成功
 */
public class ConfirmClubInfoSubmitActivity extends BaseActivity {

    @Override
    protected void success(int code, String result) {
        super.success(code, result);
        switch (code) {
            case 1:
                ActivityUtil.startActivity(context, MainActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected void failure(int code, String result) {
        super.failure(code, result);
        switch (code) {
            case 1:
                SToast.showString(context, R.string.operate_failure);
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.ccis_confirm)
    void confirm() {
        // The 1 passed here is the code that success and failure switch on, so changing it means
        // changing both cases.
        SMFactory.getClubService().confirmClubInfo(callback, 1);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.sign_success);
    }

    @Override
    public int getContentViewId() {
        return R.layout.confirm_club_info_submit;
    }
}
