package com.ny.android.business.table;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.main.activity.TabSelectActivity;
import com.ny.android.business.order.fragment.OpenTableFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import com.ny.android.business.manager.activity.TableManagerActivity;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home, tables and bills (issue 9): jobs 6, 8, 9, 10, 11, 12, 13, 14 against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    private MainActivity main(String mobile) {
        return start(MainActivity.class, app.login(mobile));
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void job6_homeShowsIncomeChallengesBadgeAndGrid() {
        MainActivity main = main("13800000005");
        RecyclerView grid = main.findViewById(R.id.header_main_permissions);
        until(() -> grid.getAdapter().getItemCount() == 8 && texts(main).contains("挑战中(1)"));
        assertEquals(8, grid.getChildCount());
        assertEquals("零售商品", texts(grid).get(7));
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        assertEquals(MessageFormat.format("经营({0}月)", month), ((TextView) main.findViewById(R.id.main_header_operate)).getText().toString());
        assertEquals("￥0", ((TextView) main.findViewById(R.id.main_header_operate_count)).getText().toString());
        assertEquals("[1]", texts((BadgeLayout) main.findViewById(R.id.m_unread_count_num)).toString());
    }

    @Test
    public void job8_homeTabsFollowTheChosenTabs() {
        MainActivity main = main("13800000005");
        until(() -> texts(main).contains("挑战中(1)"));
        click(main, R.id.tab_add);
        Intent select = shadowOf(main).getNextStartedActivity();
        TabSelectActivity tabs = start(TabSelectActivity.class, select);
        ListView list = tabs.findViewById(R.id.tab_select_list);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(tabs).clickMenuItem(0);
        assertEquals(Activity.RESULT_OK, shadowOf(tabs).getResultCode());
        shadowOf(main).receiveResult(select, Activity.RESULT_OK, null);
        RadioGroup tabRg = main.findViewById(R.id.tab_rg);
        List<String> shown = texts(tabRg);
        assertEquals(1, shown.size());
        assertEquals(true, shown.get(0).startsWith("挑战中"));
    }

    @Test
    public void job9_newerVersionOffersTheUpdate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main("13800000002");
        until(() -> texts(main).stream().anyMatch(t -> t.contains("台面管理支持按分类查看")));
        TextView update = null;
        for (View v : main.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(main.getString(R.string.update_right_away))) {
                update = (TextView) v;
            }
        }
        update.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(app.server.baseUrl() + "download/merchant-1.1.0.apk"), view.getData());
    }

    /** Opens the table screen from the home grid (function 10) and waits for the "全部" tab's cells. */
    private TableManagerActivity tables(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.header_main_permissions);
        until(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        int at = texts(grid).indexOf("台面管理");
        grid.getChildAt(at).performClick();
        TableManagerActivity tables = start(TableManagerActivity.class, next(main));
        until(() -> texts(tables).contains("中式八球"));
        return tables;
    }

    /** Shows the tab of that category and waits until its cells are shown. */
    private static ViewGroup tab(TableManagerActivity tables, String category, String cellText) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tables.findViewById(R.id.public_tab_layout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (texts(tabs.getChildAt(i)).contains(category)) {
                tabs.getChildAt(i).performClick();
            }
        }
        ViewPager pager = tables.findViewById(R.id.public_view_page);
        until(() -> texts(pager).contains(cellText));
        return pager;
    }

    @Test
    public void job10_tablesByCategoryShowTheOpenMatch() {
        TableManagerActivity tables = tables(main("13800000002"));
        assertEquals("[全部, 大厅, VIP包厢, K8赛台]", texts(tables.findViewById(R.id.public_tab_layout)).toString());
        List<String> k8 = texts(tab(tables, "K8赛台", "球友小明"));
        assertEquals("[中式八球, 9, 球友小明, 球友小红, 第2场, 25分钟, 中式八球, 10]", k8.toString());
        assertEquals(View.GONE, tables.findViewById(R.id.tma_unpay_bill_num).getVisibility());
    }

    @Test
    public void job11_openingAnIdleTableMakesItUsing() {
        TableManagerActivity tables = tables(main("13800000002"));
        ViewGroup hall = tab(tables, "大厅", "美式台球");
        hall.findViewById(R.id.t_layuot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OpenTableFragment open = (OpenTableFragment) tables.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OpenTableFragment).findFirst().get();
        TextView price = open.getDialog().findViewById(R.id.ot_table_single_price);
        until(() -> price.getText().toString().startsWith("标准计费"));
        open.getDialog().findViewById(R.id.ot_open).performClick();
        until(() -> "1号台开台成功".equals(toast()));
        ((XRecyclerView) hall.findViewById(R.id.refresh_recyclerview)).refresh();
        until(() -> texts(hall).contains("0分钟"));
        assertEquals(View.VISIBLE, hall.findViewById(R.id.t_player_layout).getVisibility());
    }
}
