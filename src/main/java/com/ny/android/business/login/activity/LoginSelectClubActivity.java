/*
 * Shows the clubs the signed-in staff member can act for, and turns one choice into the session's
 * club. getData asks the user service for the club list, and getList unwraps it from a
 * SingleResult. Tapping a row, or pressing back while a first row exists, sends a staff-confirm
 * request for that row's id. success then copies the club id, club name, staff id and token from
 * the confirmed entity into UserUtil and closes the screen. Request 1 also either opens
 * MainActivity or returns result 1, depending on the isFromLogin extra read in initIntentData.
 */
package com.ny.android.business.login.activity;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseListViewActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.entity.clubEntity.StaffLoginEntity;
import com.ny.android.business.login.adapter.SelectClubsAdapter;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

/**
 * 选择夜店
 */
public class LoginSelectClubActivity extends BaseListViewActivity<StaffLoginEntity> {

    /**
     * True only when the caller passed the isFromLogin extra as true; it defaults to false when
     * the extra is absent, and the screen then reports back with setResult instead of opening
     * MainActivity.
     */
    private boolean isFromLogin;

    @Override
    public BaseDyeAdapter<StaffLoginEntity> getAdapter() {
        return new SelectClubsAdapter(context);
    }

    @Override
    public void success(int what, String info) {
        super.success(what, info);
        switch (what) {
            case 1:
                // Request 1 comes from a row tap: the reply wraps a single StaffLoginEntity whose
                // four fields become the current club session.
                StaffLoginEntity staffLoginEntity = GsonUtil.from(info, new TypeToken<SingleResult<StaffLoginEntity>>() {
                }).value;
                UserUtil.setClubId(staffLoginEntity.clubId);
                UserUtil.setClubName(staffLoginEntity.clubName);
                UserUtil.setCashUserId(staffLoginEntity.id);
                UserUtil.setStaffToken(staffLoginEntity.token);

                // Coming from login there is no earlier screen to return to, so MainActivity is
                // started; otherwise the caller gets result code 1, and finish runs in both paths.
                if (isFromLogin) {
                    ActivityUtil.startActivity(context, MainActivity.class);
                } else setResult(1);
                finish();
                break;
            case 2:
                // Request 2 comes from onBackPressed; it stores the same four values but only
                // finishes, with no result code set and no MainActivity started.
                StaffLoginEntity confirmedClub = GsonUtil.from(info, new TypeToken<SingleResult<StaffLoginEntity>>() {
                }).value;
                UserUtil.setClubId(confirmedClub.clubId);
                UserUtil.setClubName(confirmedClub.clubName);
                UserUtil.setCashUserId(confirmedClub.id);
                UserUtil.setStaffToken(confirmedClub.token);

                finish();
                break;
        }
    }

    @Override
    public void failure(int what, String info) {
        super.failure(what, info);
    }

    @Override
    public void getData(int requestCode) {
        SMFactory.getUserService().getUserClubs(callback, requestCode);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.select_club);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.login_select_club;
    }

    @Override
    public void onBackPressed() {
        // Confirms the first club in the list instead of leaving the screen, when the list has one
        StaffLoginEntity first;
        // An empty list makes getListItem(0) throw, and the catch turns that into null so back
        // then behaves normally.
        try {
            first = getListItem(0);
        } catch (IndexOutOfBoundsException e) {
            first = null;
        }
        if (first == null) {
            super.onBackPressed();
            return;
        }
        SMFactory.getUserService().getClubStaffConfirm(callback, 2, (first.id));
    }

    @Override
    public ArrayList<StaffLoginEntity> getList(String info) {
        return GsonUtil.from(info, new TypeToken<SingleResult<ArrayList<StaffLoginEntity>>>() {
        }).value;
    }

    @Override
    public void onListItemClick(int position) {

        StaffLoginEntity staffLoginEntity = this.getListItem(position);

        SMFactory.getUserService().getClubStaffConfirm(callback, 1, (staffLoginEntity.id));
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        isFromLogin = intent.getBooleanExtra("isFromLogin", false);
    }
}
