/*
 * Shows the club's services in a grid and saves the user's changes. initData requests the current
 * list under flag 3, and success hands it to the ServiceAdapter. The adapter is created in
 * initView, so initView must run before that reply arrives. Confirm disables its button and sends
 * the adapter's list under flag 1; success then finishes the screen, and failure re-enables the
 * button so the user can retry.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.club.entity.clubEntity.ClubServiceEntity;
import com.ny.android.business.main.adapter.ServiceAdapter;
import com.ny.android.business.util.SToast;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.view.gridview.SocGridView;

import java.util.ArrayList;

public class ClubServiceSettingsActivity extends BaseActivity {

    @BindView(R.id.table_type_service)
    SocGridView table_type_service;
    @BindView(R.id.cis_commit)
    Button cisCommit;

    private ServiceAdapter mServiceAdapter;

    @OnClick({R.id.cis_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cis_commit://确定
                conmitInfo();
                break;

        }
    }

    /**
     * 确定
     */
    private void conmitInfo() {
        // Disabled so the list cannot be submitted twice while the request is pending.
        cisCommit.setEnabled(false);
        SMFactory.getClubService().getClubServiceEdit(callback, 1, mServiceAdapter.getList());
    }

    @Override
    protected void success(int flag, String result) {
        super.success(flag, result);

        switch (flag) {
            case 1:
                SToast.showShort(context, "修改成功");
                finish();
                break;
            case 3:
                // The reply's value holds the list, and setList replaces what the grid shows.
                ArrayList<ClubServiceEntity> services = GsonUtil.<SingleResult<ArrayList<ClubServiceEntity>>>from(result, new TypeToken<SingleResult<ArrayList<ClubServiceEntity>>>() {
                }).value;
                mServiceAdapter.setList(services);
                break;
        }
    }

    @Override
    protected void failure(int flag, String why) {
        super.failure(flag, why);
        // Only the save request needs recovery; a failed load leaves the grid as it was.
        if (flag == 1) {
            cisCommit.setEnabled(true);
        }

    }

    @Override
    public void initData() {
        super.initData();

        // Only the load starts here; nothing is sent until confirm is pressed.
        SMFactory.getClubService().getClubService(callback, 3);
    }

    @Override
    public void initView() {
        super.initView();
        mServiceAdapter = new ServiceAdapter(context, "1");
        table_type_service.setAdapter(mServiceAdapter);

    }

    @Override
    public String getTitleStr() {
        return "服务设置";
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_service_settings;
    }
}
