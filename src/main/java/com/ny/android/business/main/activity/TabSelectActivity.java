/*
 * Builds a checklist of home tabs from MainTabType's parallel keys and values lists and marks the
 * ones the user already has. Taps flip the marks in memory only, and the marked keys are written
 * through MainTabDbUtil when the toolbar menu is pressed. The adapter's list is the only state
 * shared between initView and onMenuItemClick, so leaving the screen any other way saves nothing.
 */
package com.ny.android.business.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.main.constant.MainTabType;
import com.ny.android.business.main.db.MainTabDbUtil;
import com.ny.android.business.main.entity.TabSelectEntity;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

import java.util.ArrayList;

/**
 * Lets the user choose which home tabs MainActivity shows. The tabs on offer follow the club's
 * mode: "Common" clubs have no 挑战中 tab, rating clubs no 收款 tab. "完成" saves the chosen keys
 * in key order and returns RESULT_OK, so MainActivity rebuilds its tabs; choosing none resets the
 * user to the default tabs.
 */
public class TabSelectActivity extends BaseActivity {

    @BindView(R.id.tab_select_list)
    ListView tab_select_list;

    private TabSelectAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        ArrayList<Integer> userTabs = MainTabDbUtil.getInstance().getUserMainTabs(context);
        // With the default "" or any value other than "Common", key 2 is hidden; "Common" hides
        // key 1.
        String statue = SharedPreferenceUtil.get(context, "IsSupportRating", "");
        Integer hiddenKey = statue.equals("Common") ? 1 : 2;
        ArrayList<TabSelectEntity> list = new ArrayList<>();
        // keys and values are read at the same index i, so the two lists must match in length and
        // order. The skipped key leaves no gap in list.
        for (int i = 0; i < MainTabType.keys.size(); i++) {
            Integer key = MainTabType.keys.get(i);
            // Integer is compared with equals, not ==, because == on boxed values compares
            // references.
            if (!key.equals(hiddenKey)) {
                // A row starts checked when the saved user tabs contain its key.
                list.add(new TabSelectEntity(key, MainTabType.values.get(i), userTabs.contains(key)));
            }
        }
        adapter = new TabSelectAdapter(context);
        adapter.setList(list);
        tab_select_list.setAdapter(adapter);
        // A tap only flips isSelect on the shared entity. notifyDataSetChanged makes setView
        // redraw the check box from it.
        tab_select_list.setOnItemClickListener((parent, view, position, id) -> {
            TabSelectEntity entity = adapter.getListItem(position);
            entity.isSelect = !entity.isSelect;
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public String getMenuTextStr() {
        return "完成";
    }

    @Override
    public void onMenuItemClick() {
        // Tabs are collected in list order, which is MainTabType.keys order, not tap order. The
        // hidden key is never included.
        ArrayList<Integer> tabs = new ArrayList<>();
        for (TabSelectEntity entity : adapter.getList()) {
            if (entity.isSelect) {
                tabs.add(entity.index);
            }
        }
        MainTabDbUtil.getInstance().saveTab(context, tabs);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.tab_select;
    }

    @Override
    public String getTitleStr() {
        return "首页标签";
    }

    /**
     * setView only copies text and isSelect into the holder, so the adapter keeps no state beyond
     * its list.
     */
    class TabSelectAdapter extends BaseDyeAdapter<TabSelectEntity> {

        TabSelectAdapter(BaseActivity context) {
            super(context);
        }

        @Override
        protected int getContentViewId() {
            return R.layout.tab_select_item;
        }

        @Override
        protected ViewHolder getHolder(View view) {
            return new TabSelectHolder(view);
        }

        @Override
        protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, TabSelectEntity entity) {
            TabSelectHolder tabHolder = (TabSelectHolder) holder;
            tabHolder.tsi_name.setText(entity.text);
            tabHolder.tsi_check.setChecked(entity.isSelect);
        }

        @Override
        public boolean isSetRippleBg() {
            return false;
        }
    }

    class TabSelectHolder extends ViewHolder {
        @BindView(R.id.tsi_name)
        TextView tsi_name;
        @BindView(R.id.tsi_check)
        CheckBox tsi_check;

        public TabSelectHolder(View view) {
            super(view);
        }
    }
}
