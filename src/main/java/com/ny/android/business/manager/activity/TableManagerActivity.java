/*
 * Shows the club's tables in tabs, one per table category plus a leading tab for all tables, along
 * with a badge counting unpaid bills. initData sends getClubTable as id 1, whose reply builds the
 * tab titles and TableFragment pages. It also sends getTableBillWaitPayCount as id 2, whose reply
 * sets or hides the badge. The activity is registered on EventBus, and each OrderPaySuccessEvent
 * requests the unpaid count again. A -102 status on the table request, in a success or a failure
 * reply, sends the user to log in again and closes the screen.
 */
package com.ny.android.business.manager.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.entity.ClubTableTypeEntity;
import com.ny.android.business.manager.events.OrderPaySuccessEvent;
import com.ny.android.business.manager.fragment.TableFragment;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;
import com.zalneto.android.core.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class TableManagerActivity extends BaseActivity {

    @BindView(R.id.public_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.public_view_page)
    ViewPager public_view_page;
    @BindView(R.id.public_cover_view)
    View publicCoverView;
    @BindView(R.id.tma_title)
    TextView tmaTitle;
    @BindView(R.id.tma_unpay_bill_num)
    BadgeLayout tmaUnpayBillNum;
    @BindView(R.id.tma_unpay_bill)
    RelativeLayout tmaUnpayBill;

    @OnClick({R.id.tma_back, R.id.tma_unpay_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tma_back:
                // onBackPressed is overridden below to call finish, so the back arrow and the
                // system back key both simply close the screen.
                onBackPressed();
                break;
            case R.id.tma_unpay_bill:
                ActivityUtil.startActivity(context, UnpaidBillsActivity.class);
                break;
        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void success(int id, String result) {
        super.success(id, result);
        switch (id) {
            case 1:
                int status = GsonUtil.getInt(result, "status");
                switch (status) {
                    // -102 sends the user to the login screen and closes this one. The return
                    // skips parsing the table list.
                    case -102:
                        ActivityUtil.startReLoginActivity(context);
                        finish();
                        return;
                }
                SingleResult<ArrayList<ClubTableTypeEntity>> singleClub = GsonUtil.from(result,
                        new TypeToken<SingleResult<ArrayList<ClubTableTypeEntity>>>() {
                        });
                // There is one more slot than there are categories. Index 0 is the all-tables tab
                // and index i holds category i-1, so categories A and B give three titles and
                // three fragments, each fragment created with its own tab title.
                String[] title = new String[singleClub.value.size() + 1];
                ArrayList<Fragment> fragmentList = new ArrayList<>();
                for (int i = 0; i < singleClub.value.size() + 1; i++) {
                    if (i == 0) {
                        title[i] = "全部";
                    } else {
                        title[i] = singleClub.value.get(i - 1).categoryName;
                    }
                    fragmentList.add(TableFragment.newInstance(title[i]));
                }
                slidingTabLayout.setViewPager(public_view_page, title, context, fragmentList);
                break;

            case 2:
                SingleIntResult singleInt = GsonUtil.from(result, SingleIntResult.class);
                // A nonzero status leaves the badge as it was.
                if (singleInt.status == 0) {
                    // The badge shows a positive count, and a reply of 0 hides it.
                    if (singleInt.value > 0) {
                        tmaUnpayBillNum.setBadge(singleInt.value);
                    } else {
                        tmaUnpayBillNum.hide();
                    }
                }
                break;

        }

    }

    @Override
    protected void failure(int id, String result) {
        super.failure(id, result);
        switch (id) {
            case 1:
                // Only the status of the raw SingleResult is read. -102 is the only status acted
                // on, and other failures get nothing beyond super.failure.
                SingleResult singleResult = GsonUtil.from(result,
                        new TypeToken<SingleResult>() {
                        });
                switch (singleResult.status) {
                    case -102:
                        ActivityUtil.startReLoginActivity(context);
                        finish();
                        break;
                }
                break;
        }
    }

    @Subscribe
    public void orderPaySuccessEvent(OrderPaySuccessEvent event) {
        // Each paid-order event refreshes only the badge count, not the table tabs.
        SLog.e("收到买单订单支付成功通知");
        getMatchRatingBillUnpaid();
    }

    private void getMatchRatingBillUnpaid() {
        SMFactory.getTableService().getTableBillWaitPayCount(callback, 2);
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests go out together. Their replies may arrive in either order, since each case
        // updates different views.
        SMFactory.getTableService().getClubTable(callback, 1);
        getMatchRatingBillUnpaid();
    }

    @Override
    public int getContentViewId() {
        return R.layout.table_manager_activity;
    }
}
