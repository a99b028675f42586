/*
 * Keeps the current cash user's home tab keys as a JSON list in one MainTabEntity row, found by
 * UserUtil.getCashUserId(). saveTab writes or deletes that row. getUserMainTabs parses the row and
 * filters its keys by user identity and the IsSupportRating preference. When no usable row exists,
 * it falls back to a default list chosen by identity.
 */
package com.ny.android.business.main.db;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.ny.android.business.util.UserUtil;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class MainTabDbUtil {

    private static MainTabDbUtil instance;

    public static MainTabDbUtil getInstance() {
        if (instance == null) {
            instance = new MainTabDbUtil();
        }
        return instance;
    }

    /**
     * Returns the first matching row, or null when the user has none.
     */
    private MainTabEntity getTabs(Context context) {
        return new Select().from(MainTabEntity.class)
                .where(MainTabEntity_Table.userId.eq(UserUtil.getCashUserId()))
                .querySingle();
    }

    private void delete(Context context) {
        new Delete().from(MainTabEntity.class)
                .where(MainTabEntity_Table.userId.eq(UserUtil.getCashUserId()))
                .execute();
    }

    /**
     * A tabs list that fails NullUtil.isNotNull deletes the user's rows instead. A found row with
     * non-empty tabs is overwritten; otherwise a new row is inserted.
     */
    public void saveTab(Context context, ArrayList<Integer> tabs) {
        if (!NullUtil.isNotNull(tabs)) {
            delete(context);
            return;
        }
        MainTabEntity personEntity = getTabs(context);
        if (personEntity != null && !TextUtils.isEmpty(personEntity.tabs)) {
            personEntity.tabs = GsonUtil.to(tabs);
            personEntity.update();
        } else {
            MainTabEntity mainTabEntity = new MainTabEntity(UserUtil.getCashUserId(), GsonUtil.to(tabs));
            mainTabEntity.save();
        }
    }

    public ArrayList<Integer> getUserMainTabs(Context context) {
        String statue = SharedPreferenceUtil.get(context, "IsSupportRating", "");
        MainTabEntity personEntity = getTabs(context);
        ArrayList<Integer> tabs = null;
        if (personEntity != null && !TextUtils.isEmpty(personEntity.tabs)) {
            tabs = GsonUtil.from(personEntity.tabs, new TypeToken<ArrayList<Integer>>() {
            });
            if (NullUtil.isNotNull(tabs)) {
                //如果当前是收银员，删除挑战中tab
                if (UserUtil.getUserIdentity() == 2) {
                    // Removes by boxed value, not by index: [0, 1, 2] minus Integer 1 is [0, 2],
                    // whereas remove(1) would drop whatever sits at index 1.
                    tabs.remove(Integer.valueOf(1));
                } else if (UserUtil.getUserIdentity() == 7) {
                    //如果当前是服务员
                    tabs.remove(Integer.valueOf(0));
                    tabs.remove(Integer.valueOf(2));
                }

                // Runs after the identity filter: "Common" drops key 1, and any other value drops
                // key 2. Stored [0, 1, 2] for identity 2 ends as [0, 2] with Common and [0]
                // otherwise.
                if (statue.equals("Common")) {
                    tabs.remove(Integer.valueOf(1));
                } else {
                    tabs.remove(Integer.valueOf(2));
                }
                return tabs;
            }
        }

        //默认Tab配置
        switch (UserUtil.getUserIdentity()) {
            case 5:
            case 6:
            case 8:
                // Copied into an ArrayList because the removes below would throw on an
                // ImmutableList.
                tabs = Lists.newArrayList(ImmutableList.of(0, 1, 2));
                break;
            case 2:
                tabs = Lists.newArrayList(ImmutableList.of(1, 2));
                break;
            case 7:
                tabs = Lists.newArrayList(ImmutableList.of(1));
                break;
            default:
                tabs = Lists.newArrayList(ImmutableList.of(0));
        }
        // Identity 5 gives [0, 2] with Common and [0, 1] otherwise; identity 7 with Common gives
        // an empty list.
        if (statue.equals("Common")) {
            tabs.remove(Integer.valueOf(1));
        } else {
            tabs.remove(Integer.valueOf(2));
        }
        return tabs;
    }

}
