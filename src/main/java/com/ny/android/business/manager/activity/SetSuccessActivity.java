/*
 * Shows a confirmation screen after a distribution: the intent's typeName followed by a fixed
 * success suffix, and the intent's "data" list of SettingTargetEntity items. The list is
 * deduplicated by userId before it is shown. initView reads data and typeName, which
 * initIntentData fills. Pressing back also pops the activity stack back to MainActivity.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.collect.Maps;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.adapter.SetSuccessAdapter;
import com.ny.android.business.manager.entity.SettingTargetEntity;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.NullUtil;
import com.view.listview.SocListView;

import java.util.ArrayList;
import java.util.Map;

public class SetSuccessActivity extends BaseActivity {

    @BindView(R.id.ss_tv)
    TextView                    ssTv;
    @BindView(R.id.ss_lv)
    SocListView                  ssLv;

    private ArrayList<SettingTargetEntity> data;
    private String typeName;
    @Override
    public int getContentViewId() {
        return R.layout.set_success;
    }

    @Override
    protected void success(int requestCode, String response) {
        super.success(requestCode, response);

    }

    @Override
    protected void failure(int requestCode, String response) {
        super.failure(requestCode, response);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        ssTv.setText(typeName+"发放成功");
        // The list adapter is set only when the deduplicated list is non-empty.
        if(NullUtil.isNotNull(data)){
            SetSuccessAdapter adapter = new SetSuccessAdapter(context, data);
            ssLv.setAdapter(adapter);
        }

    }



    @Override
    public String getTitleStr() {
        return "设置成功";
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        data=intent.getParcelableArrayListExtra("data");
        typeName=intent.getStringExtra("typeName");
        repeatList();
    }

    // keeps one entry per userId (the last one seen), in first-seen order
    public void repeatList(){
        // Example: userIds u1, u2, u1 (third entry) give order [u1, u2]. The map keeps the third
        // entry for u1, so data becomes [third, second].
        ArrayList<String> newList = new ArrayList<>();
        Map<String, SettingTargetEntity> maps = Maps.newHashMap();
        for (SettingTargetEntity datum : data) {
            maps.put(datum.userId, datum);
            if (!newList.contains(datum.userId)) {
                newList.add(datum.userId);
            }
        }
        // The intent's list is rewritten in place, so the field keeps the same object.
        data.clear();
        for (String s : newList) {
            data.add(maps.get(s));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the stack is unwound to MainActivity.
        ActivityStackUtil.getInstanse().popUntilActivity(MainActivity.class);
    }
}
