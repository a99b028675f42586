/*
 * Screen with three rows, each opening one of the club confirmation screens for basic info,
 * pictures or table prices. Every launch carries the same isHideNextStep flag set to true. The
 * title and layout come from the two overrides the base activity asks for.
 */
package com.ny.android.business.club.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.login.activity.ConfirmClubBasicInfoActivity;
import com.ny.android.business.login.activity.ConfirmClubImageActivity;
import com.ny.android.business.login.activity.ConfirmClubPriceActivity;
import com.ny.android.business.util.ActivityUtil;

/**
 * 我的门店
 */

public class MyClubActivity extends BaseActivity {
    /**
     * Only the three ids listed here are routed to this method, so the switch below needs no
     * default branch.
     */
    @OnClick({R.id.mc_basic_info_rela, R.id.mc_image_rela, R.id.mc_table_price_rela})
    void onclick(View view) {
        // A new bundle is built per click. It carries the same flag whichever row was tapped, so
        // all three target screens get identical arguments.
        Bundle bundle = new Bundle();
        //进入限制状态
        bundle.putBoolean("isHideNextStep", true);
        switch (view.getId()) {
            case R.id.mc_basic_info_rela:
                ActivityUtil.startActivity(context, ConfirmClubBasicInfoActivity.class, bundle);
                break;
            //图片
            case R.id.mc_image_rela:
                ActivityUtil.startActivity(context, ConfirmClubImageActivity.class, bundle);
                break;
            //台球桌价格
            case R.id.mc_table_price_rela:
                ActivityUtil.startActivity(context, ConfirmClubPriceActivity.class, bundle);
                break;
        }
    }

    /**
     * The title is read from a string resource, so it follows the device language.
     */
    @NonNull
    @Override
    public String getTitleStr() {
        return getString(R.string.my_club);
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_club;
    }
}
