/*
 * Lists club table types in a pull-to-refresh list, narrowed to one category unless the type
 * argument is 全部. Every load goes through getNetData with index 24: the first time the fragment is
 * shown, and whenever a table open, end, change or rating-score event arrives on the event bus,
 * which isRegistEventBus turns on. getList turns each reply into the shown list, starting the
 * re-login screen on status -102.
 */
package com.ny.android.business.manager.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.fragment.BaseLazyFragment;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.adapter.TableTypeAdapter;
import com.ny.android.business.manager.entity.ClubTableTypeEntity;
import com.ny.android.business.manager.events.MatchRatingScoreEvent;
import com.ny.android.business.manager.events.TableChangeEvent;
import com.ny.android.business.manager.events.TableEndEvent;
import com.ny.android.business.manager.events.TableOpenEvent;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des：台桌模块类型
 */
public class TableFragment extends BaseLazyFragment<ClubTableTypeEntity> {

    /**
     * Read from the arguments; if missing it is null, no category name equals it, and the list
     * comes out empty.
     */
    private String type;
    /**
     * Despite its name this follows the current visibility, updated on every change, so getData
     * only loads while the fragment is visible.
     */
    private boolean firstVisiable;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        firstVisiable = isVisible;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first time the fragment is shown it loads without checking the flag.
        getNetData(24);
    }

    @Subscribe
    public void tableStartEvent(TableOpenEvent event) {
        SLog.e("TableFragment收到开台通知");
        getNetData(24);
    }

    @Subscribe
    public void tableEndEvent(TableEndEvent event) {
        SLog.e("TableFragment收到关台通知");
        getNetData(24);
    }

    /**
     * Sticky and on the main thread, so an event posted before this fragment registered is still
     * delivered and still triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void matchRatingScoreEvent(MatchRatingScoreEvent event) {
        SLog.e("TableFragment收到评级赛计分通知");
        getNetData(24);
    }

    @Subscribe
    public void tableChangeEvent(TableChangeEvent event) {
        SLog.e("TableFragment收到换台通知");
        getNetData(24);
    }


    @Override
    public BaseRecyclerAdapter<ClubTableTypeEntity> getAdapter() {
        return new TableTypeAdapter(context);
    }

    @Override
    public void getData(int index) {
        // Only index 24 is served; getData(1), for example, returns without a request.
        if (index != 24) {
            return;
        }
        if (firstVisiable) {
            getNetData(index);
        }
    }

    private void getNetData(int index) {
        SMFactory.getTableService().getClubTable(callback, index);
    }

    @Override
    public ArrayList<ClubTableTypeEntity> getList(int index, String json) {
        // Re-login is started but parsing goes on, so the list is still filled from whatever the
        // reply holds.
        if (GsonUtil.getInt(json, "status") == -102) {
            ActivityUtil.startReLoginActivity(context);
        }
        ArrayList<ClubTableTypeEntity> tableTypes = GsonUtil.from(json, new TypeToken<SingleResult<ArrayList<ClubTableTypeEntity>>>() {
        }).value;
        ArrayList<ClubTableTypeEntity> shownTypes;
        if (!"全部".equals(type)) {
            shownTypes = new ArrayList<>();
            // A null reply list is swapped for an empty one so the loop just ends and an empty
            // list is shown; in the 全部 branch a null list is returned as is.
            for (ClubTableTypeEntity entity : tableTypes != null ? tableTypes : new ArrayList<ClubTableTypeEntity>()) {
                // Matching is exact and case-sensitive on the category name.
                if (entity.categoryName.equals(type)) {
                    shownTypes.add(entity);
                }
            }
        } else {
            shownTypes = tableTypes;
        }
        return shownTypes;
    }

    @Override
    public void initView() {
        super.initView();
        // Both the list and its container are set to white so the background matches.
        refreshRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        refresh_recyclerview_rela.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }


    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    public void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
        type = bundle.getString("type");
    }


    @Override
    public boolean isSupportLoadmore() {
        return false;
    }

    /**
     * The type goes into the arguments, where initArgumentsData reads it back when the fragment is
     * created or rebuilt.
     */
    public static TableFragment newInstance(String type) {
        TableFragment fragment = new TableFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
