/*
 * Shows the club photo page through the web view parent, addressed by the stored club id, and its
 * next-step button opens the table price screen. It reuses the basic-info layout, so it binds the
 * same hint and button-row ids. The isHideNextStep extra is read in initIntentData before initView
 * applies it, choosing between the update hint and the button row. Boss users get a menu item that
 * opens the dialer with the service number, and other users get 0 for the menu text and icon.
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
 * 场馆照片确认Activity
 */
public class ConfirmClubImageActivity extends PublicWebViewActivity {

    @BindView(R.id.ccb_update_info_hint)
    TextView ccb_update_info_hint;
    @BindView(R.id.ccb_next_step_linea)
    LinearLayout ccb_next_step_linea;

    private boolean isHideNextStep;

    @OnClick(R.id.ccb_next_step)
    void nextStep() {
        ActivityUtil.startActivity(context, ConfirmClubPriceActivity.class);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra reads as false, which shows the button row and hides the hint.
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
        // The same club id source as the basic-info screen, so both pages describe the same club.
        return ClubUrl.CLUB_IMAGE + UserUtil.getClubId();
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        if (UserUtil.isBoss()) {
            // The number comes from a string resource and is prefixed with the tel: scheme so the
            // dialer can parse it.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_tel)));
            startActivity(phoneIntent);
        }
    }

    @Override
    public int getMenuTextRes() {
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
        return getString(R.string.mc_pic);
    }

    @Override
    public int getContentViewId() {
        // Shares the basic-info layout, which is why the view ids here carry the same ccb prefix.
        return R.layout.confirm_club_basicinfo;
    }
}
