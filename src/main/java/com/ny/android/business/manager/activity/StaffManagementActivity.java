/*
 * Lists the club's staff grouped by role and, for some identities, offers a menu that opens the
 * add-employee screen. initData requests the staff list with id 1. success parses the reply,
 * splits it into role groups and hands them to StaffManagementAdapter. When AddEmployeeActivity
 * returns with result code 1, onActivityResult calls initData again so the list reloads.
 */
package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.login.util.AuthorityType;
import com.ny.android.business.manager.adapter.StaffManagementAdapter;
import com.ny.android.business.setting.entity.ClubsCashierEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class StaffManagementActivity extends BaseActivity {

    @BindView(R.id.sm_lv)
    ListView smLv;
    private StaffManagementAdapter adapter;
    public View public_cover_view;
    public View public_cover_view1;
    @BindView(R.id.toolbar_menu)
    LinearLayout toolbar_menu;
    @BindView(R.id.empty_img)
    ImageView empty_img;

    @Override
    public void initData() {
        super.initData();
        SMFactory.getManagerService().clubaccountStaff(callback, 1);
    }


    @Override
    public void initView() {
        super.initView();
        // These two views are found with plain findViewById rather than @BindView, so a missing
        // view gives null instead of a binding error.
        public_cover_view = findViewById(R.id.public_cover_view);
        public_cover_view1 = findViewById(R.id.public_cover_view1);
        adapter = new StaffManagementAdapter(context);
        smLv.setAdapter(adapter);
        // the add-employee menu is hidden for identities 2 and 7
        switch (UserUtil.getUserIdentity()) {
            case 2:
                toolbar_menu.setVisibility(View.GONE);
                break;
            // Identities 5 and 6, and any value with no case of its own, show the menu.
            case 5:
                toolbar_menu.setVisibility(View.VISIBLE);
                break;
            case 6:
                toolbar_menu.setVisibility(View.VISIBLE);
                break;
            case 7:
                toolbar_menu.setVisibility(View.GONE);
                break;
            default:
                toolbar_menu.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_menu:
                // Request code 1 is passed here, but onActivityResult checks only the result code.
                ActivityUtil.startActivityForResult(context, AddEmployeeActivity.class, 1);
                break;
        }
    }

    @Override
    protected void success(int id, String result) {
        super.success(id, result);
        switch (id) {
            case 1:
                SingleResult<ArrayList<ClubsCashierEntity>> singleResult = GsonUtil.from(result,
                        new TypeToken<SingleResult<ArrayList<ClubsCashierEntity>>>() {
                        });
                // A value that fails isNotNull but is not null still shows the empty image, and
                // the grouping below then runs on it.
                if (NullUtil.isNotNull(singleResult.value)) {
                    empty_img.setVisibility(View.GONE);
                } else {
                    empty_img.setVisibility(View.VISIBLE);
                    if (singleResult.value == null) {
                        // A null value clears the adapter, and the break skips the grouping loop,
                        // which would otherwise iterate over null.
                        adapter.setList(new ArrayList<ArrayList<ClubsCashierEntity>>());
                        break;
                    }
                }
                // group staff by role: 5, then 2, then 7
                ArrayList<ArrayList<ClubsCashierEntity>> data = new ArrayList<>();
                // Each of the three passes scans the whole list and keeps the staff whose role
                // code, from AuthorityType.valueOf parsed as an int, matches that pass. A role
                // with nobody in it is left out, so roles 5, 7, 7 give two groups: one holding the
                // 5 and one holding both 7s. Staff with any other code appear in no group, and a
                // code that is not numeric makes parseInt throw.
                for (int i = 0; i < 3; i++) {
                    ArrayList<ClubsCashierEntity> array = new ArrayList<>();
                    for (ClubsCashierEntity clubsCashierEntity : singleResult.value) {
                        switch (i) {
                            case 0:
                                if (Integer.parseInt(AuthorityType.valueOf(clubsCashierEntity.role)) == 5) {
                                    array.add(clubsCashierEntity);
                                }
                                break;
                            case 1:
                                if (Integer.parseInt(AuthorityType.valueOf(clubsCashierEntity.role)) == 2) {
                                    array.add(clubsCashierEntity);
                                }
                                break;
                            case 2:
                                if (Integer.parseInt(AuthorityType.valueOf(clubsCashierEntity.role)) == 7) {
                                    array.add(clubsCashierEntity);
                                }
                                break;
                        }
                    }
                    if (NullUtil.isNotNull(array)) {
                        data.add(array);
                    }
                }
                adapter.setList(data);
                break;
        }

    }


    @Override
    protected void failure(int id, String result) {
        super.failure(id, result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen started from here that returns result
        // code 1 reloads the list.
        switch (resultCode) {
            case 1:
                initData();
                break;
        }
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.staff_management;
    }

}
