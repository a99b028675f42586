/*
 * Drives the app's home, table and bill screens under Robolectric against the HTTP server held by
 * app, which is stopped after every test. Each test starts MainActivity with app.login's result
 * for a mobile number. It moves between screens by taking the Intent the current activity started
 * with next or shadowOf and starting the target activity itself. The texts helpers flatten a view
 * tree into the strings of its visible TextViews, so most checks compare those lists. tables, tab,
 * openTable1 and openTable1Bill chain into one path from the home grid to a table's bill, which
 * several tests reuse. Tests hand until a screen condition to wait on before asserting, since
 * screens fill in only after replies arrive.
 */
package com.ny.android.business.table;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.igexin.sdk.PushManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.base.request.RequestCallback2;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.main.activity.TabSelectActivity;
import com.ny.android.business.manager.activity.PreordainBillActivity;
import com.ny.android.business.manager.activity.ProductBillActivity;
import com.ny.android.business.manager.activity.TableManagerActivity;
import com.ny.android.business.manager.activity.UnpaidBillsActivity;
import com.ny.android.business.order.fragment.OpenTableFragment;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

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
import static org.robolectric.Shadows.shadowOf;

/** Home, tables and bills: jobs 6, 8, 9, 10, 11, 12, 13, 14 against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {
    /**
     * JUnit builds a new test object for every test method, so each test gets its own AppRun and
     * server.
     */
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        // Runs even when a test fails, so a server never outlives its test.
        app.server.stop();
    }

    /**
     * Each test starts from the home screen, opened with the Intent app.login builds for this
     * number.
     */
    private MainActivity main(String mobile) {
        return start(MainActivity.class, app.login(mobile));
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view drops out together with its whole subtree, so a visible child
        // under a hidden parent is never listed.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first in child index order, so a row holding a label and then a value reads
        // [label, value].
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Starting at the decor view takes in everything in the window, not just the content view.
     */
    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void job6_homeShowsIncomeChallengesBadgeAndGrid() {
        MainActivity main = main("13800000005");
        RecyclerView grid = main.findViewById(R.id.header_main_permissions);
        // Waits for all four values together, since each appears only after its reply: eight grid
        // cells, the 挑战中(1) tab, ￥0 income and a badge of 1.
        until(() -> grid.getAdapter().getItemCount() == 8 && texts(main).contains("挑战中(1)")
                && "￥0".equals(((TextView) main.findViewById(R.id.main_header_operate_count)).getText().toString())
                && texts((BadgeLayout) main.findViewById(R.id.m_unread_count_num)).contains("1"));
        // getChildCount counts laid-out cells rather than adapter items, so this checks that all
        // eight are really shown.
        assertEquals(8, grid.getChildCount());
        // With one text per cell, index 7 is the eighth and last cell.
        assertEquals("零售商品", texts(grid).get(7));
        // Calendar.MONTH counts from zero, so +1 gives the calendar month: in March MONTH is 2 and
        // the label must read 经营(3月).
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        assertEquals(MessageFormat.format("经营({0}月)", month), ((TextView) main.findViewById(R.id.main_header_operate)).getText().toString());
        assertEquals("￥0", ((TextView) main.findViewById(R.id.main_header_operate_count)).getText().toString());
        // The badge must hold exactly one visible text, "1", not merely contain it.
        assertEquals("[1]", texts((BadgeLayout) main.findViewById(R.id.m_unread_count_num)).toString());
    }

    @Test
    public void job8_homeTabsFollowTheChosenTabs() {
        MainActivity main = main("13800000005");
        until(() -> texts(main).contains("挑战中(1)"));
        click(main, R.id.tab_add);
        // Robolectric records started activities without launching them, so the Intent is taken
        // from the shadow and started by hand.
        Intent select = shadowOf(main).getNextStartedActivity();
        TabSelectActivity tabs = start(TabSelectActivity.class, select);
        ListView list = tabs.findViewById(R.id.tab_select_list);
        // Two tabs are offered; the first is picked and confirmed through menu item 0, which must
        // set RESULT_OK.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(tabs).clickMenuItem(0);
        assertEquals(Activity.RESULT_OK, shadowOf(tabs).getResultCode());
        // The result is handed back with the same Intent so it matches the original request; after
        // that tab_rg shows only the chosen tab.
        shadowOf(main).receiveResult(select, Activity.RESULT_OK, null);
        RadioGroup tabRg = main.findViewById(R.id.tab_rg);
        List<String> shown = texts(tabRg);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).startsWith("挑战中"));
    }

    @Test
    public void job9_newerVersionOffersTheUpdate() {
        // Granted before MainActivity starts, because the shadow application answers permission
        // checks from its granted set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main("13800000002");
        // Waits until a text containing the update note is on screen, which means the update offer
        // is showing.
        until(() -> texts(main).stream().anyMatch(t -> t.contains("台面管理支持按分类查看")));
        TextView update = null;
        // The button is found by its string among touchable views only, and if several match, the
        // last one wins.
        for (View v : main.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(main.getString(R.string.update_right_away))) {
                update = (TextView) v;
            }
        }
        update.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The update is handed off as an ACTION_VIEW Intent for the apk path joined to the
        // server's base URL.
        assertEquals(Uri.parse(app.server.baseUrl() + "download/merchant-1.1.0.apk"), view.getData());
    }

    /** Opens the table screen from the home grid (function 10) and waits for the "全部" tab's cells. */
    private TableManagerActivity tables(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.header_main_permissions);
        // Both counts must be positive: the adapter can report items before any child view is laid
        // out, and getChildAt below needs the children.
        until(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        // The cell is found by its text, not a fixed position; this relies on one text per cell so
        // the text index equals the child index.
        int at = texts(grid).indexOf("台面管理");
        grid.getChildAt(at).performClick();
        TableManagerActivity tables = start(TableManagerActivity.class, next(main));
        // 中式八球 showing up means the cells of the 全部 tab have loaded.
        until(() -> texts(tables).contains("中式八球"));
        return tables;
    }

    /** Shows the tab of that category and waits until its cells are shown. */
    private static ViewGroup tab(TableManagerActivity tables, String category, String cellText) {
        // The tab layout's first child holds one view per tab; every tab whose texts include the
        // category gets clicked.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tables.findViewById(R.id.public_tab_layout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (texts(tabs.getChildAt(i)).contains(category)) {
                tabs.getChildAt(i).performClick();
            }
        }
        ViewPager pager = tables.findViewById(R.id.public_view_page);
        // The fragment for the current page may not have built its view right after the switch, so
        // the view is awaited before it is cast.
        until(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView() != null);
        ViewGroup page = (ViewGroup) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // cellText is shown only by a loaded cell of this category, so it marks the page as
        // filled.
        until(() -> texts(page).contains(cellText));
        return page;
    }

    @Test
    public void job10_tablesByCategoryShowTheOpenMatch() {
        TableManagerActivity tables = tables(main("13800000002"));
        // Four tabs in this order: 全部 first, then the three categories.
        assertEquals("[全部, 大厅, VIP包厢, K8赛台]", texts(tables.findViewById(R.id.public_tab_layout)).toString());
        List<String> k8 = texts(tab(tables, "K8赛台", "球友小明"));
        // The exact list fixes both the content and the order of the texts in the single K8 cell.
        assertEquals("[K8赛台, 中式八球, 9, 球友小明, 球友小红, 第2场, 25分钟, 中式八球, 10]", k8.toString());
        // An empty list means the unpaid-bill count shows no visible text yet; job 13 creates such
        // a bill.
        assertEquals("[]", texts(tables.findViewById(R.id.tma_unpay_bill_num)).toString());
    }

    /** Opens table 1 from its idle cell in the 大厅 tab (OpenTableFragment), as in job 11. */
    private static void openTable1(TableManagerActivity tables, ViewGroup hall) {
        // findViewById returns the first t_layuot in tree order, which must be table 1 for the
        // toast below to match.
        hall.findViewById(R.id.t_layuot).performClick();
        // The click shows OpenTableFragment as a dialog through a fragment transaction; idling the
        // main looper commits it so getFragments can find it.
        shadowOf(Looper.getMainLooper()).idle();
        OpenTableFragment open = (OpenTableFragment) tables.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OpenTableFragment).findFirst().get();
        TextView price = open.getDialog().findViewById(R.id.ot_table_single_price);
        // The open button is pressed only once the price text has loaded.
        until(() -> price.getText().toString().startsWith("标准计费"));
        open.getDialog().findViewById(R.id.ot_open).performClick();
        until(() -> "1号台开台成功".equals(toast()));
    }

    @Test
    public void job11_openingAnIdleTableMakesItUsing() {
        TableManagerActivity tables = tables(main("13800000002"));
        ViewGroup hall = tab(tables, "大厅", "美式台球");
        openTable1(tables, hall);
        ((XRecyclerView) hall.findViewById(R.id.refresh_recyclerview)).refresh();
        until(() -> texts(hall).contains("0分钟"));
        // findViewById picks the first cell's player section, which must now be visible.
        assertEquals(View.VISIBLE, hall.findViewById(R.id.t_player_layout).getVisibility());
    }

    /** Opens table 1, then its bill screen from the now "Using" cell. */
    private ProductBillActivity openTable1Bill() {
        TableManagerActivity tables = tables(main("13800000002"));
        ViewGroup hall = tab(tables, "大厅", "美式台球");
        openTable1(tables, hall);
        ((XRecyclerView) hall.findViewById(R.id.refresh_recyclerview)).refresh();
        until(() -> texts(hall).contains("0分钟"));
        // The same cell is clicked again, now in use, and this time it starts the bill screen.
        hall.findViewById(R.id.t_layuot).performClick();
        ProductBillActivity bill = start(ProductBillActivity.class, next(tables));
        // 球台区域：大厅 in the bill detail shows the bill's data has loaded.
        until(() -> texts(bill.findViewById(R.id.pb_table_bill_detail)).contains("球台区域：大厅"));
        return bill;
    }

    @Test
    public void job12_cashSettlesTheTableBill() {
        ProductBillActivity bill = openTable1Bill();
        bill.findViewById(R.id.pb_rb_cash).performClick();
        // due holds the amount behind a one-character currency prefix, which substring(1) strips
        // below.
        String due = ((TextView) bill.findViewById(R.id.pb_cash_accounts_receivable)).getText().toString();
        // 0.5 must be less than the amount due, so completing is refused with the underpayment
        // toast.
        type(bill, R.id.pb_cash_collection, "0.5");
        click(bill, R.id.pb_cash_compelet);
        assertEquals("金额输入不足以支付订单", toast());
        // 100 must cover the amount due, so the payment completes and the success panel appears.
        type(bill, R.id.pb_cash_collection, "100");
        click(bill, R.id.pb_cash_compelet);
        TextView paid = bill.findViewById(R.id.pb_get_bill_success_money);
        until(() -> paid.isShown());
        // MessageFormat prints the parsed Double with its default number format, so ￥6.00 becomes
        // 成功收款6元 and ￥6.50 becomes 成功收款6.5元; the app's text must match that.
        assertEquals(MessageFormat.format("成功收款{0}元", Double.parseDouble(due.substring(1))), paid.getText().toString());
        assertEquals("收款方式：现金", ((TextView) bill.findViewById(R.id.pb_get_bill_success_typename)).getText().toString());
    }

    /** What a customer's phone reads from the bill's QR image. */
    private static String scan(ImageView code) throws Exception {
        // Reads the ARGB pixels row by row with a stride equal to the width, the array layout
        // RGBLuminanceSource takes, then binarizes and decodes with ZXing's QR reader.
        Bitmap bmp = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // If no QR code is found, decode throws, and the throws clause lets that fail the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
    }

    private static void pushPaid(String token) {
        // Passes a PayedOrder payload carrying the token as its content, as UTF-8 bytes; the JSON
        // is built by concatenation, so the token is inserted as-is.
        PushManager.getInstance().deliverPayload(("{\"type\":\"PayedOrder\",\"title\":\"收款成功\",\"content\":\"" + token
                + "\",\"createDate\":\"2026-12-01 10:00:00\"}").getBytes(StandardCharsets.UTF_8));
        // Idles the main looper so work posted while handling the push runs before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job12_paidQrPushClosesTheBillEvenRightAfterAnotherPayment() throws Exception {
        ProductBillActivity bill = openTable1Bill();
        ImageView code = bill.findViewById(R.id.pb_code);
        // scan casts the drawable to BitmapDrawable, so it waits until the QR image has been set.
        until(() -> code.getDrawable() instanceof BitmapDrawable);
        // A one-element array lets the anonymous callback hand its result out, since captured
        // locals must be effectively final.
        String[] token = new String[1];
        SMFactory.getManagerService().getQrcodeAnalysis(new RequestCallback2(bill) {
            @Override
            public void success(int what, String json) {
                // value.param is itself a JSON string; its token field is read from it below.
                token[0] = GsonUtil.getString(GsonUtil.getString(json, "value"), "param");
            }
        }, 6, URLEncoder.encode(scan(code), "utf-8"));
        until(() -> token[0] != null);
        // A payment push carrying a different token must leave this bill open.
        pushPaid("T-another-bill");
        assertFalse(bill.isFinishing());
        // The push carrying this bill's token must close it.
        pushPaid(GsonUtil.getString(token[0], "token"));
        assertTrue(bill.isFinishing());
    }

    @Test
    public void job13_unpaidPlayerBillIsPaidByCash() {
        MainActivity main = main("13800000005");
        // The K8 match on table 9 ends (as from its detail screen): each player now owes half of the bill.
        boolean[] closed = new boolean[1];
        SMFactory.getTableService().closeTable(new RequestCallback2(main) {
            @Override
            public void success(int what, String json) {
                // closed turns true only when the reply's status is 0.
                closed[0] = GsonUtil.getInt(json, "status") == 0;
            }
        }, 2, "9501");
        until(() -> closed[0]);
        TableManagerActivity tables = tables(main);
        // The unpaid-bill count reads 1 once the ended match's bill is listed.
        until(() -> texts(tables.findViewById(R.id.tma_unpay_bill_num)).contains("1"));
        click(tables, R.id.tma_unpay_bill);
        UnpaidBillsActivity unpaid = start(UnpaidBillsActivity.class, next(tables));
        until(() -> texts(unpaid).contains("账单#1"));
        assertTrue(texts(unpaid).contains("K8积分赛 · 9号台"));
        // Bill #1 lists two 前往支付 buttons, one per player.
        assertEquals(2, Collections.frequency(texts(unpaid), "前往支付"));
        // click takes the first ubi_one_statue, which is the first player's pay button.
        click(unpaid, R.id.ubi_one_statue);
        ProductBillActivity bill = start(ProductBillActivity.class, next(unpaid));
        until(() -> texts(bill.findViewById(R.id.pb_table_bill_detail)).contains("球台区域：K8赛台"));
        bill.findViewById(R.id.pb_rb_cash).performClick();
        type(bill, R.id.pb_cash_collection, "100");
        click(bill, R.id.pb_cash_compelet);
        // The unpaid screen is still alive beneath the bill and turns the paid row to 已支付.
        until(() -> texts(unpaid).contains("已支付"));
        assertEquals(1, Collections.frequency(texts(unpaid), "前往支付"));
        // Clearing earlier started Intents makes the null check below mean only that this click
        // started nothing.
        shadowOf(unpaid).clearNextStartedActivities();
        click(unpaid, R.id.ubi_one_statue);
        // The paid row's button no longer opens a bill.
        assertNull(shadowOf(unpaid).getNextStartedActivity());
    }

    @Test
    public void job14_reservedTableBillShowsItsRows() {
        // main is called only so the app is logged in and started; its activity is not used.
        main("13800000005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreordainBillActivity.class)
                .putExtra("tableId", "7005").putExtra("billId", "9501").putExtra("gameId", "9501");
        PreordainBillActivity preordain = start(PreordainBillActivity.class, intent);
        // The detail panel is shown at once, before its data arrives.
        assertTrue(preordain.findViewById(R.id.pb_table_bill_detail).isShown());
        until(() -> texts(preordain.findViewById(R.id.pb_table_bill_detail)).contains("球台区域：K8赛台"));
        assertTrue(texts(preordain).contains("结束预订"));
    }
}
