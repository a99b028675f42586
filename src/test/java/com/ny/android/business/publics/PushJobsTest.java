/*
 * Checks what the app does with each push type delivered through PushManager. It covers which
 * pushes post notifications and where tapping them leads, which post an in-app event, the settings
 * prompt when notifications are blocked, spoken payments, the home-screen scan, and web pushes.
 * push builds the payload and drains the main looper. tap finds a notification by its text and
 * returns the Intent its PendingIntent would start. Every test first brings up the logged-in home
 * screen through app.main.
 */
package com.ny.android.business.publics;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;
import com.igexin.sdk.PushManager;
import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.account.activity.WithdrawalRecordActivity;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.main.dialog.NotificationDialogActivity;
import com.ny.android.business.manager.activity.UnpaidBillsActivity;
import com.ny.android.business.manager.events.TableOpenEvent;
import com.ny.android.business.publics.activity.PublicWebViewActivity;
import com.ny.android.business.table.activity.QrCodeScanActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.clickText;
import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    private static void push(String type, String title, String content, String url) {
        JsonObject push = new JsonObject();
        push.addProperty("type", type);
        push.addProperty("title", title);
        push.addProperty("content", content);
        push.addProperty("url", url);
        // Every push built here carries the same fixed creation time, and only type, title,
        // content and url vary.
        push.addProperty("createDate", "2026-12-17 20:00:00");
        // The payload goes in as UTF-8 bytes, the same path a real push takes into the app.
        PushManager.getInstance().deliverPayload(push.toString().getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NotificationManager notifications() {
        // The application's NotificationManager is the one every activity shares, so its shadow
        // sees all posted notifications.
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification showing the given text; tapping it starts the returned Intent. */
    private static Intent tap(String text) {
        for (Notification n : shadowOf(notifications()).getAllNotifications()) {
            // The text compared is EXTRA_TEXT, the notification's body line, and the first
            // notification that matches wins.
            if (text.equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())) {
                return shadowOf(n.contentIntent).getSavedIntent();
            }
        }
        // Failing with the text that was looked for makes the missing notification clear in the
        // test report.
        throw new AssertionError("no notification shows " + text);
    }

    private static boolean shows(View view, String text) {
        // Unlike the search in OrderJobsTest, visibility is ignored here, so a dialog's text
        // counts even if its window is not shown.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class TableOpened {
        /**
         * The count lets job61 prove that a TableOpen push posts exactly one event.
         */
        int count;

        @Subscribe
        public void on(TableOpenEvent event) {
            count++;
        }
    }

    @Test
    public void job61_eachTypePostsItsNotificationOrItsEvent() {
        app.main("13800000002");
        TableOpened opened = new TableOpened();
        EventBus.getDefault().register(opened);
        // Of these three pushes, two are expected to end as notifications and TableOpen as an
        // event only.
        push("MatchBill", "开单", "1号台开单，待付款36.00元", null);
        push("WithdrwalSuccess", "提现", "提现100.00元已到账", null);
        push("TableOpen", "开台", "2号台已开台", null);
        EventBus.getDefault().unregister(opened);
        assertEquals(1, opened.count);
        // Only two notifications exist, so the TableOpen push posted none.
        assertEquals(2, shadowOf(notifications()).size());
        // Each notification type opens its own screen, chosen by the push type.
        assertEquals(UnpaidBillsActivity.class.getName(), tap("1号台开单，待付款36.00元").getComponent().getClassName());
        assertEquals(WithdrawalRecordActivity.class.getName(), tap("提现100.00元已到账").getComponent().getClassName());
    }

    @Test
    public void job62_blockedNotificationsOpenThePromptToTheSettings() {
        app.main("13800000002");
        // With notifications blocked, the push must post nothing and start the prompt screen
        // instead.
        shadowOf(notifications()).setNotificationsEnabled(false);
        push("MatchBill", "开单", "1号台开单，待付款36.00元", null);
        assertEquals(0, shadowOf(notifications()).size());
        Intent prompt;
        // The loop skips Intents started earlier, for example during login, until it reaches the
        // prompt, and assertNotNull fails if the queue runs out first.
        do {
            prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(prompt);
        } while (!prompt.getComponent().getClassName().equals(NotificationDialogActivity.class.getName()));
        NotificationDialogActivity dialog = start(NotificationDialogActivity.class, prompt);
        click(dialog, R.id.goto_open_notification);
        Intent settings = next(dialog);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings Intent targets this app's own details page through a "package:" URI.
        assertEquals("package:" + dialog.getPackageName(), settings.getDataString());
    }

    /** Vibration and speech come at most once every 3 s (real time), counted from the last push. */
    private static void pauseAfterLastPush() throws InterruptedException {
        // 3100 ms clears the 3 s window with 100 ms to spare, and a real sleep is needed because
        // the window runs on real time.
        Thread.sleep(3100);
    }

    @Test
    public void job63_paymentAndBillAreSpoken() throws InterruptedException {
        MainActivity main = app.main("13800000002");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "O20261217001");
        order.addProperty("remark", "微信收款36.00元");
        // Pausing before the first push as well lets the window from any earlier push pass, so
        // this push is spoken.
        pauseAfterLastPush();
        push("ConfirmPayOrder", "收款成功", order.toString(), null);
        // The spoken text is the remark from the order content, not the push title.
        assertEquals("微信收款36.00元", SpeechSynthesizer.getLastSpokenText());
        assertNotNull(tap("微信收款36.00元"));
        // The remark also appears on the home screen's money banner.
        assertEquals("微信收款36.00元", ((TextView) main.findViewById(R.id.main_money_notification_text)).getText().toString());
        // Without this second pause, the bill push would fall inside the window of the payment
        // push and would not be spoken.
        pauseAfterLastPush();
        push("MatchBill", "开单", "1号台开单，待付款36.00元", null);
        assertEquals("1号台开单，待付款36.00元", SpeechSynthesizer.getLastSpokenText());
    }

    @Test
    public void job64_scanFromHomeLogsInTheCashierDesk() {
        // Granting the camera first lets the scan tap open the scanner straight away instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = app.main("13800000002");
        clickText(main, "扫一扫");
        // The scanner is started for a result and is told through the From extra which screen
        // opened it.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("MainActivity", scan.intent.getStringExtra("From"));
        QrCodeScanActivity scanner = start(QrCodeScanActivity.class, scan.intent);
        assertTrue(((ZBarView) scanner.findViewById(R.id.zxingview)).deliverScanResult("cashier-desk-1"));
        // After the scanned code is handled, the scanner finishes itself with RESULT_OK and a
        // login toast.
        until(scanner::isFinishing);
        assertEquals("王收银已登录收银台", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
    }

    @Test
    public void job64_deniedCameraShowsItsDialog() {
        // Without the camera grant, the scan tap must request the CAMERA permission.
        MainActivity main = app.main("13800000002");
        clickText(main, "扫一扫");
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Setting the rationale flag before the denial is what leads to the dialog text checked
        // below.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // Robolectric records permission requests but does not answer them, so the test delivers
        // the denial by calling the callback itself.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(main.getWindow().getDecorView(), "请授权本应用的相机权限，才能使用扫一扫哦"));
    }

    @Test
    public void job68_webPushOpensThePage() {
        app.main("13800000002");
        // The page lives on the test server, so its URL is built from the server's base URL.
        String url = app.server.baseUrl() + "customer/clubPrice.html?clubId=1001";
        push("Web", "本店价目", "点击查看本店价目", url);
        PublicWebViewActivity web = start(PublicWebViewActivity.class, tap("点击查看本店价目"));
        // The web screen loads the push's url and shows the push title in its toolbar.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("本店价目", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
