/*
 * Drives the login screens end to end under Robolectric, one test per login job: sending an SMS
 * code, rejecting bad input, signing in a cashier or a boss with two clubs, switching clubs,
 * logging out, uploading the push client id and dropping a stale token. Each test gets its own
 * AppRun, and the server that AppRun holds is stopped after the test. Most screens are started
 * with the intent the previous screen fired, as returned by next, so each test follows the same
 * chain of screens a user would.
 */
package com.ny.android.business.login;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.login.activity.LoginActivity;
import com.ny.android.business.login.activity.LoginSelectClubActivity;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.setting.activity.SettingActivity;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.clickText;
import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.type;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * JUnit creates a new instance of the test class for each test method, so every test gets its
     * own AppRun.
     */
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        // @After runs even when the test fails, so the server is stopped whatever the outcome.
        app.server.stop();
    }

    @Test
    public void job1_smsCodeIsSentAndButtonCountsDown() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_account, "13800000002");
        click(login, R.id.phone_code);
        // The disabled state is read only once the server holds a code for this number, so the
        // request has gone out before the countdown is checked.
        until(() -> app.server.lastSmsCode("13800000002") != null);
        assertFalse(login.findViewById(R.id.phone_code).isEnabled());
    }

    @Test
    public void loginInputChecksShowTheirToasts() {
        LoginActivity login = start(LoginActivity.class, null);
        // With the phone field empty, the code button only shows a toast; the last assertion
        // checks that none of these three checks let a code request reach the server.
        click(login, R.id.phone_code);
        assertEquals("手机号不能为空", toast());
        // Each bad input breaks one rule at a time: five digits fail the phone-number check, then
        // a valid number with a two-character code fails the four-character check.
        type(login, R.id.login_account, "12345");
        click(login, R.id.login_login);
        assertEquals("请输入正确的手机号！", toast());
        type(login, R.id.login_account, "13800000002");
        type(login, R.id.login_password, "12");
        click(login, R.id.login_login);
        assertEquals("验证码为4位字符！", toast());
        assertNull(app.server.lastSmsCode("13800000002"));
    }

    @Test
    public void job2_cashierGoesStraightToMain() {
        // The intent app.login returns is the screen that login leads to; for this cashier number
        // it must be MainActivity, with no club selection, and identity 2 must be saved.
        Intent next = app.login("13800000002");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, UserUtil.getUserIdentity());
        assertTrue(UserUtil.isLogin());
    }

    @Test
    public void job2_wrongCodeDoesNotLogIn() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_account, "13800000005");
        click(login, R.id.phone_code);
        until(() -> app.server.lastSmsCode("13800000005") != null);
        // Picks a code sure to differ from the real one: if the server sent 0000 the test types
        // 1111, and for any other code it types 0000.
        String wrong = app.server.lastSmsCode("13800000005").equals("0000") ? "1111" : "0000";
        type(login, R.id.login_password, wrong);
        click(login, R.id.login_login);
        // The login button being enabled again is taken as the sign that the rejected attempt has
        // been handled; only then is the logged-out state checked.
        until(() -> login.findViewById(R.id.login_login).isEnabled());
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void job7_bossSwitchesClubFromHome() {
        MainActivity main = app.main("13800000006");
        assertEquals("1001", UserUtil.getClubId());
        until(() -> main.findViewById(R.id.toolbar_arrow_down).getVisibility() == View.VISIBLE);
        click(main, R.id.toolbar_title_layout);
        // The club picker is a popup window, so the club name is found in the latest popup's
        // content view, not in the activity.
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "星辰台球二店");
        // The club id moves from 1001 to 1002 once the switch is handled, and the toolbar title
        // must then match the picked club.
        until(() -> "1002".equals(UserUtil.getClubId()));
        assertEquals("星辰台球二店", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void job55_logOutFromSettings() {
        MainActivity main = app.main("13800000002");
        clickText(main, "设置");
        SettingActivity setting = start(SettingActivity.class, next(main));
        click(setting, R.id.setting_logout);
        // Logging out needs the confirm button of a dialog; its label is read from the string
        // resource, so the test follows the app's wording.
        clickText(setting, setting.getString(R.string.make_sure));
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void job60_pushClientIdIsUploadedForTheStaff() {
        MainActivity main = app.main("13800000002");
        // The stored push client id, which defaults to empty, must already be set once the main
        // screen is up, and the server must then hold that same id for the cashier user.
        String clientId = SharedPreferenceUtil.get(main, "getui_client_id", "");
        assertFalse(clientId.isEmpty());
        until(() -> clientId.equals(app.server.pushClientId(UserUtil.getCashUserId())));
    }

    @Test
    public void staleTokenSendsTheUserBackToLogin() {
        app.main("13800000002");
        // Replacing the saved token after a real login leaves a logged-in user whose token the
        // server did not issue, so opening main again must send the user to login and clear the
        // login state.
        UserUtil.setStaffToken("stale");
        MainActivity main = start(MainActivity.class, null);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void job3_bossWithTwoClubsPicksOne() {
        Intent next = app.login("13800000006");
        assertEquals(LoginSelectClubActivity.class.getName(), next.getComponent().getClassName());
        LoginSelectClubActivity select = start(LoginSelectClubActivity.class, next);
        ListView list = select.findViewById(R.id.listview);
        // The null check guards the count call; the wait ends once both of the boss's clubs are
        // rows.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 is the second club, which must become the saved club id 1002 by the time
        // MainActivity opens.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent main = next(select);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1002", UserUtil.getClubId());
    }

    @Test
    public void job3_backBeforeTheClubsArriveLeavesTheScreen() {
        Intent next = app.login("13800000006");
        // Only onCreate runs here, so back is pressed before the screen has started or shown any
        // clubs.
        ActivityController<LoginSelectClubActivity> created = Robolectric.buildActivity(LoginSelectClubActivity.class, next).create();
        created.get().onBackPressed();
        assertTrue(created.get().isFinishing());
        // The rest of the lifecycle still runs on the finishing screen, and the test fails if any
        // of these steps throws.
        created.start().resume().visible();
    }
}
