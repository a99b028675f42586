package com.ny.android.business.club;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.club.adapter.ClubPriceAdapter;
import com.ny.android.business.main.adapter.ServiceAdapter;
import com.ny.android.business.manager.activity.ClubSettingActivity;
import com.view.gridview.SocGridView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Club settings, billing schemes, coupons and pictures (issue 15): jobs 4, 5, 44-52, 66, 67 against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    /** The first view under root showing exactly this text, or null. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The view showing this text on the screen, after a frame has laid it out; null if none. */
    private static View shown(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text (or its clickable parent) and returns it. */
    private static void tap(Activity activity, String text) {
        View[] v = new View[1];
        until(() -> (v[0] = shown(activity, text)) != null);
        while (!v[0].isClickable()) {
            v[0] = (View) v[0].getParent();
        }
        v[0].performClick();
        until(() -> true);
    }

    /** Logs in as the admin of club 1001 and opens a home function by its label. */
    private <T extends Activity> T home(String function, Class<T> type) {
        MainActivity main = start(MainActivity.class, app.login("13800000008"));
        tap(main, function);
        return start(type, next(main));
    }

    @Test
    public void job44_overviewShowsTheClubItsOrdinaryPlansAndServices() {
        ClubSettingActivity setting = home("场地设置", ClubSettingActivity.class);
        TextView name = setting.findViewById(R.id.as_club_name);
        TextView count = setting.findViewById(R.id.as_club_pic_count);
        ClubPriceAdapter plans = (ClubPriceAdapter) ((RecyclerView) setting.findViewById(R.id.as_price_recyclerview)).getAdapter();
        ServiceAdapter services = (ServiceAdapter) ((SocGridView) setting.findViewById(R.id.table_type_service)).getAdapter();
        until(() -> "星辰台球俱乐部".equals(name.getText().toString()) && plans.getItemCount() > 0 && services.getCount() > 0
                && "1/2".equals(count.getText().toString()));
        assertEquals("广东省深圳市南山区", ((TextView) setting.findViewById(R.id.as_area)).getText().toString());
        assertEquals("10:00~00:00", ((TextView) setting.findViewById(R.id.as_opening_hours)).getText().toString());
        // only the ordinary scheme: the K8 one is not listed here
        assertEquals(1, plans.getItemCount());
        assertEquals("标准计费", plans.getListItem(0).name);
        assertEquals(4, plans.getListItem(0).tableCount);
        assertEquals("停车", services.getList().get(1).name);
    }
}
