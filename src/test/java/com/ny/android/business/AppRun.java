package com.ny.android.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ny.android.business.login.activity.LoginActivity;
import com.zalneto.android.core.base.config.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.ClubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: the stand-in server on a free port, and the app driven from its start as a user would. */
public class AppRun {
    public final ClubServer server = ClubServer.start(0);

    public AppRun() {
        System.setProperty("club.server", server.baseUrl());
        AppConfig.IP = AppConfig.IP_M = AppConfig.IP_STATIC = server.baseUrl();
    }

    /** Runs the main looper until the condition holds, while replies come in on OkHttp's threads. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one started, once a reply has made it start one. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in from the launcher with the SMS code the server sent; returns the screen login opened. */
    public Intent login(String mobile) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.login_account, mobile);
        click(login, R.id.phone_code);
        until(() -> server.lastSmsCode(mobile) != null);
        type(login, R.id.login_password, server.lastSmsCode(mobile));
        click(login, R.id.login_login);
        Intent next = next(login);
        assertNotNull(next);
        return next;
    }
}
