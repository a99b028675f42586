/*
 * Exercises the local database helpers under Robolectric, with BusinessApplication as the app.
 * Logins are saved through UserDbUtils and their fields read back; provinces are checked for
 * replace-on-resave and areas for lookup by parent code. Main tab lists are stored per user, keyed
 * by the cash user id that UserUtil holds at the moment of each save or read. Tab tests call
 * UserUtil.setCashUserId between tabs.saveTab calls to move that key from one user to another.
 */
package com.ny.android.business.db;

import android.content.Context;

import com.google.common.collect.Lists;
import com.ny.android.business.BusinessApplication;
import com.ny.android.business.club.db.UserDbUtils;
import com.ny.android.business.login.entity.LoginInfoEntity;
import com.ny.android.business.main.db.MainTabDbUtil;
import com.ny.android.business.manager.db.util.CityAreaDbUtil;
import com.ny.android.business.manager.db.util.CityProvinceDbUtil;
import com.ny.android.business.manager.entity.CityAreaEntity;
import com.ny.android.business.manager.entity.CityProvinceEntity;
import com.ny.android.business.util.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's local database code (login row, main tabs, regions) on the SQLite set up by BusinessApplication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BusinessApplication.class)
public class LocalDbTest {

    /**
     * Robolectric's application instance, passed to every MainTabDbUtil call.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final UserDbUtils users = UserDbUtils.getInstance();
    private final MainTabDbUtil tabs = MainTabDbUtil.getInstance();

    /**
     * Builds a login row whose token is derived from the id, so "u1" gives "token-u1", the value
     * later compared with getStaffToken.
     */
    private static LoginInfoEntity login(String id) {
        LoginInfoEntity info = new LoginInfoEntity();
        info.id = id;
        info.clubId = "club-1";
        info.clubName = "一号球会";
        info.role = "RoleStaffNegoziante";
        info.token = "token-" + id;
        return info;
    }

    /**
     * List equality is order-sensitive, so tab assertions check both the keys and their order.
     */
    private static ArrayList<Integer> list(Integer... keys) {
        return Lists.newArrayList(keys);
    }

    @Test
    public void savedLoginIsReadBack() {
        users.saveUserInfo(login("u1"));

        // Saving the login makes its id the cash user id that UserUtil returns, which the tab
        // tests depend on.
        assertEquals("u1", UserUtil.getCashUserId());
        assertEquals("token-u1", users.getStaffToken());
        assertEquals("一号球会", users.getClubName());
    }

    @Test
    public void settingAFieldUpdatesTheStoredLogin() {
        users.saveUserInfo(login("u1"));

        users.setClubId("club-2");

        // The setter is expected to change the existing row in place: still one row, the new club
        // id, and the token left as saved.
        assertEquals(1, users.getInfo().size());
        assertEquals("club-2", users.getClubId());
        assertEquals("token-u1", users.getStaffToken());
    }

    @Test
    public void deletingTheLoginLeavesNoUser() {
        users.saveUserInfo(login("u1"));

        users.delectInfo();

        assertTrue(users.getInfo().isEmpty());
        // After deletion the cash user id is expected to read as an empty string, not as the
        // deleted id.
        assertEquals("", users.getCashUserId());
    }

    @Test
    public void savingAProvinceAgainUpdatesIt() {
        CityProvinceEntity province = new CityProvinceEntity();
        province.id = "44";
        province.code = "440000";
        province.name = "广东";
        CityProvinceDbUtil.getInstance().saveCityProvince(province);
        // The second save reuses id "44", so it must replace the first row rather than add
        // another.
        province.name = "广东省";
        CityProvinceDbUtil.getInstance().saveCityProvince(province);

        List<CityProvinceEntity> stored = CityProvinceDbUtil.getInstance().getCityProvinces();
        assertEquals(1, stored.size());
        assertEquals("广东省", stored.get(0).name);
    }

    @Test
    public void areasAreReadByParentCode() {
        String[][] rows = {{"1", "440100", "天河区"}, {"2", "440300", "南山区"}, {"3", "440100", "越秀区"}};
        for (String[] row : rows) {
            CityAreaEntity area = new CityAreaEntity();
            area.id = row[0];
            area.parentCode = row[1];
            area.name = row[2];
            CityAreaDbUtil.getInstance().saveCityArea(area);
        }

        // Only the first and third rows have parent code 440100; they are expected back in
        // insertion order.
        List<CityAreaEntity> areas = CityAreaDbUtil.getInstance().getCityAreas("440100");
        assertEquals(2, areas.size());
        assertEquals("天河区", areas.get(0).name);
        assertEquals("越秀区", areas.get(1).name);
    }

    @Test
    public void eachUserReadsOwnTabs() {
        users.saveUserInfo(login("u1"));
        tabs.saveTab(context, list(1, 0));
        // No login is saved for u2; changing the cash user id alone redirects the following tab
        // save to u2.
        UserUtil.setCashUserId("u2");
        tabs.saveTab(context, list(0));

        assertEquals(list(0), tabs.getUserMainTabs(context));
        UserUtil.setCashUserId("u1");
        assertEquals(list(1, 0), tabs.getUserMainTabs(context));
    }

    @Test
    public void savingTabsAgainReplacesThem() {
        users.saveUserInfo(login("u1"));
        tabs.saveTab(context, list(1, 0));

        // A second save for the same user replaces the earlier list instead of appending to it.
        tabs.saveTab(context, list(0));

        assertEquals(list(0), tabs.getUserMainTabs(context));
    }

    @Test
    public void clearingTabsRemovesOnlyThatUsersRow() {
        users.saveUserInfo(login("u1"));
        tabs.saveTab(context, list(1, 0));
        UserUtil.setCashUserId("u2");
        tabs.saveTab(context, list(0));

        // Saving an empty list while u2 is current clears u2's stored tabs.
        tabs.saveTab(context, new ArrayList<>());

        // u2 is back to the manager's default tabs; u1 keeps its own
        assertEquals(list(0, 1), tabs.getUserMainTabs(context));
        // Switching back to u1 shows that clearing u2 left u1's row untouched.
        UserUtil.setCashUserId("u1");
        assertEquals(list(1, 0), tabs.getUserMainTabs(context));
    }
}
