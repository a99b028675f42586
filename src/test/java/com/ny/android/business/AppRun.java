package com.ny.android.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ny.android.business.login.activity.LoginActivity;
import com.ny.android.business.login.activity.LoginSelectClubActivity;
import com.ny.android.business.main.activity.MainActivity;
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

    /** The next activity the given one started, once a reply has made it start one; permission requests are passed over. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> {
            do {
                next[0] = shadowOf(activity).getNextStartedActivity();
            } while (next[0] != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
            return next[0] != null;
        });
        return next[0];
    }

    /** Taps what shows the given text, as a user would: a list row, a grid cell, or the clickable view around it. */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    public static void clickText(View root, String text) {
        View[] shown = new View[1];
        until(() -> (shown[0] = find(root, text)) != null);
        View view = shown[0];
        while (true) {
            ViewParent parent = view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                break;
            }
            if (view.isClickable() || parent instanceof RecyclerView || !(parent instanceof View)) {
                assertTrue(view.performClick());
                break;
            }
            view = (View) parent;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in and opens the home screen; a boss with several clubs picks the first one. */
    public MainActivity main(String mobile) {
        Intent next = login(mobile);
        if (next.getComponent().getClassName().equals(LoginSelectClubActivity.class.getName())) {
            LoginSelectClubActivity select = start(LoginSelectClubActivity.class, next);
            ListView list = select.findViewById(R.id.listview);
            until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            list.performItemClick(list.getChildAt(0), 0, 0);
            next = next(select);
        }
        return start(MainActivity.class, next);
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
