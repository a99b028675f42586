/*
 * Exercises the settings screen: the unread-message icon, the switch that mutes pushes, the
 * customer-service dial row, and sending feedback. openSettings logs in, taps the home screen's
 * settings entry and starts SettingActivity from the Intent that tap recorded.
 */
package com.ny.android.business.setting;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.igexin.sdk.PushManager;
import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.setting.activity.FeedBackActivity;
import com.ny.android.business.setting.activity.SettingActivity;
import com.zalneto.android.core.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.clickText;
import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    private SettingActivity openSettings() {
        MainActivity main = app.main("13800000002");
        clickText(main, "设置");
        return start(SettingActivity.class, next(main));
    }

    @Test
    public void job53_unreadIconShowsAndTheSwitchMutesPushes() {
        MainActivity main = app.main("13800000002");
        clickText(main, "设置");
        // Building the activity through a controller lets the test drive its lifecycle, which is
        // needed for the pause and resume below.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, next(main)).setup();
        SettingActivity setting = controller.get();
        Toolbar toolbar = setting.findViewById(R.id.toolbar);
        // 回到设置页时再取未读数；种子里本店有一条未读消息
        controller.pause().resume();
        // ShadowDrawable's getCreatedFromResId shows which resource the menu icon came from, here
        // the unread variant.
        until(() -> shadowOf(toolbar.getMenu().getItem(0).getIcon()).getCreatedFromResId() == R.drawable.img_msg_unread_orange);
        // Turning the switch off stores false under the notification key, while the default of
        // true in the read means an absent key still counts as on.
        setting.findViewById(R.id.setting_switch_notification).performClick();
        assertFalse(SharedPreferenceUtil.get(setting, "shared_key_setting_notification", true));
        // This raw payload has no createDate or url, and with pushes muted it must post no
        // notification.
        PushManager.getInstance().deliverPayload("{\"type\":\"MatchBill\",\"title\":\"开单\",\"content\":\"1号台开单\"}".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) setting.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void job54_customerServiceRowDials() {
        SettingActivity setting = openSettings();
        click(setting, R.id.setting_call_customer_service_linea);
        Intent dial = next(setting);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled comes from the customer_service_phone string resource, not from the
        // server.
        assertEquals("tel:" + setting.getString(R.string.customer_service_phone), dial.getDataString());
    }

    @Test
    public void job58_feedbackIsSentFromTheSettingsRow() {
        SettingActivity setting = openSettings();
        clickText(setting, "意见反馈");
        Intent open = next(setting);
        assertEquals(FeedBackActivity.class.getName(), open.getComponent().getClassName());
        FeedBackActivity feedback = start(FeedBackActivity.class, open);
        // Menu item 0 sends the feedback, and with an empty text box it only shows the no-content
        // hint.
        shadowOf(feedback).clickMenuItem(0);
        assertEquals(feedback.getString(R.string.feedback_no_content_hint), toast());
        ((EditText) feedback.findViewById(R.id.sf_edit)).setText("希望能按月导出账单");
        shadowOf(feedback).clickMenuItem(0);
        // A non-empty text is sent to the server, after which the screen finishes and shows the
        // thanks toast.
        until(feedback::isFinishing);
        assertEquals("反馈成功，感谢您的意见", toast());
    }
}
