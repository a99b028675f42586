package com.ny.android.business.login;

import android.content.Intent;
import android.widget.ListView;

import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.login.activity.LoginActivity;
import com.ny.android.business.login.activity.LoginSelectClubActivity;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.util.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.type;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    @Test
    public void job1_smsCodeIsSentAndButtonCountsDown() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_account, "13800000002");
        click(login, R.id.phone_code);
        until(() -> app.server.lastSmsCode("13800000002") != null);
        assertFalse(login.findViewById(R.id.phone_code).isEnabled());
    }

    @Test
    public void loginInputChecksShowTheirToasts() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.phone_code);
        assertEquals("手机号不能为空", toast());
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
        String wrong = app.server.lastSmsCode("13800000005").equals("0000") ? "1111" : "0000";
        type(login, R.id.login_password, wrong);
        click(login, R.id.login_login);
        until(() -> login.findViewById(R.id.login_login).isEnabled());
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void job3_bossWithTwoClubsPicksOne() {
        Intent next = app.login("13800000006");
        assertEquals(LoginSelectClubActivity.class.getName(), next.getComponent().getClassName());
        LoginSelectClubActivity select = start(LoginSelectClubActivity.class, next);
        ListView list = select.findViewById(R.id.listview);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent main = next(select);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1002", UserUtil.getClubId());
    }
}
