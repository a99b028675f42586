/*
 * Shows a club's basic-information page through the web view parent, addressed by the stored club
 * id, and offers a next-step button that opens the club image screen. A boolean intent extra
 * chosen by the caller decides whether that button row or an update hint is visible. The extra is
 * read in initIntentData and applied in initView, so it has to be read before the views are set
 * up. For users that UserUtil reports as boss, the menu item opens the dialer with the service
 * number.
 */
package com.ny.android.business.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.business.url.ClubUrl;
import com.ny.android.business.publics.activity.PublicWebViewActivity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.UserUtil;

/**
 * 确认基本信息Activity
 */
public class ConfirmClubBasicInfoActivity extends PublicWebViewActivity {

    @BindView(R.id.ccb_update_info_hint)
    TextView ccb_update_info_hint;
    @BindView(R.id.ccb_next_step_linea)
    LinearLayout ccb_next_step_linea;

    private boolean isHideNextStep;

    @OnClick(R.id.ccb_next_step)
    void nextStep() {
        ActivityUtil.startActivity(context, ConfirmClubImageActivity.class);
    }

    @Override
    public void initView() {
        super.initView();
        // True shows the hint and hides the button row, and false does the reverse, so exactly one
        // of the two is visible; a missing extra counts as false.
        if (isHideNextStep) {
            ccb_update_info_hint.setVisibility(View.VISIBLE);
            ccb_next_step_linea.setVisibility(View.GONE);
        } else {
            ccb_update_info_hint.setVisibility(View.GONE);
            ccb_next_step_linea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getUrl() {
        // The club id is appended directly to the base address with no separator added here.
        return ClubUrl.CLUB_BASIC_INFO + UserUtil.getClubId();
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        if (UserUtil.isBoss()) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_tel)));
            startActivity(phoneIntent);
        }
    }

    @Override
    public int getMenuTextRes() {
        // Other users get 0 instead of a resource id, and onMenuItemClick then does nothing beyond
        // the parent call.
        return UserUtil.isBoss() ? R.string.setting_call_customer_service : 0;
    }

    @Override
    public int getMenuIconRes() {
        return UserUtil.isBoss() ? R.drawable.icon_phone : 0;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        isHideNextStep = intent.getBooleanExtra("isHideNextStep", false);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.basic_info);
    }

    @Override
    public int getContentViewId() {
        return R.layout.confirm_club_basicinfo;
    }
}
