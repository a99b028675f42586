/*
 * Shows a club's table price page through the web view parent and ends the confirm sequence. The
 * complete button opens the submit screen only while the protocol checkbox is checked, and each
 * checkbox change also recolors the button orange or gray. The isHideNextStep extra, read before
 * initView, swaps the confirm row for an update hint. Boss users get a menu item that opens the
 * dialer with the service number.
 */
package com.ny.android.business.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.business.url.ClubUrl;
import com.ny.android.business.publics.activity.PublicWebViewActivity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.UserUtil;

/**
 * 球台报价确认Activity
 */
public class ConfirmClubPriceActivity extends PublicWebViewActivity {

    @BindView(R.id.ccp_update_info_hint)
    TextView ccp_update_info_hint;
    @BindView(R.id.ccp_confirm_linea)
    LinearLayout ccp_confirm_linea;
    @BindView(R.id.ccp_complete)
    Button ccp_complete;

    private boolean isHideNextStep;
    // 是否同意协议
    private boolean isAgreeProtocol = true;

    @OnClick(R.id.ccp_complete)
    void nextStep() {
        // When unchecked the tap does nothing and shows no message; the gray background set in
        // agreeProtocol is the only cue.
        if (isAgreeProtocol) {
            ActivityUtil.startActivity(context, ConfirmClubInfoSubmitActivity.class);
        }
    }

    @OnCheckedChanged(R.id.ccp_protocol_check)
    void agreeProtocol(boolean isAgree) {
        isAgreeProtocol = isAgree;
        if (isAgreeProtocol) {
            ccp_complete.setBackgroundResource(R.drawable.bg_fill_orange_xml_5dc);
        } else {
            ccp_complete.setBackgroundResource(R.drawable.bg_fill_gray_xml_5dc);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra reads as false, which shows the confirm row with the checkbox and the
        // complete button.
        if (isHideNextStep) {
            ccp_update_info_hint.setVisibility(View.VISIBLE);
            ccp_confirm_linea.setVisibility(View.GONE);
        } else {
            ccp_update_info_hint.setVisibility(View.GONE);
            ccp_confirm_linea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getUrl() {
        // Same club id source as the two earlier screens, so all three pages describe one club.
        return ClubUrl.CLUB_PRICE + UserUtil.getClubId();
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        if (UserUtil.isBoss()) {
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
        return getString(R.string.mc_table_price);
    }

    @Override
    public int getContentViewId() {
        return R.layout.confirm_club_price;
    }
}
