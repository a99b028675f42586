/*
 * Plays the cashier's goods jobs on the retail screens under Robolectric: picking quantities on
 * the tabbed product grid, selling for cash, stocking in a scanned product, editing and deleting
 * products, managing and reassigning categories, returning goods and reading the daily records.
 * The private helpers turn what the screens show into short strings, such as tab titles with their
 * counts or category cells as name:count, so each check is one string comparison. Adapter views
 * only have child views after they are measured and laid out, so the helpers idle the main looper
 * and lay the window out at a fixed 1080 by 1920 before they read children. Screens are opened
 * from the intents the previous screen fired, and each test's AppRun server is stopped afterwards.
 */
package com.ny.android.business.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.activity.CommoditiesEditorActivity;
import com.ny.android.business.manager.activity.ProductBillActivity;
import com.ny.android.business.manager.activity.ProductRetailActivity;
import com.ny.android.business.manager.activity.ProductReturnActivity;
import com.ny.android.business.manager.activity.ProductReturnResultActivity;
import com.ny.android.business.manager.activity.ProductReturnsRecordActivity;
import com.ny.android.business.manager.activity.ProductSaleOrReturnListActivity;
import com.ny.android.business.manager.activity.ProductTypeListActivity;
import com.ny.android.business.manager.activity.TransferClassificationActivity;
import com.ny.android.business.table.activity.QrCodeScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.clickText;
import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.type;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25–31: the goods of club 1001, sold, stocked and returned by its cashier (13800000002). */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * JUnit builds the class anew for each test method, so every test has its own AppRun.
     */
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    @Test
    public void job25_browseProductsAndPickQuantities() {
        ProductRetailActivity retail = openRetail(app.main("13800000002"));
        GridView drinks = page(retail, 1);
        assertEquals("全部 饮料 零食", tabs(retail));
        assertEquals("可乐 矿泉水 红牛", names(drinks));
        // Tab 1 is the drinks page; two taps on the first drink's plus make the drinks tab show a
        // count of 2, while the other tabs stay bare.
        plus(drinks, 0);
        plus(drinks, 0);
        assertEquals("全部 饮料:2 零食", tabs(retail));
    }

    @Test
    public void job26_sellProductsForCash() {
        MainActivity main = app.main("13800000002");
        ProductRetailActivity retail = openRetail(main);
        // Settling with nothing picked is refused before any screen opens.
        click(retail, R.id.ll_sales);
        assertEquals("请选择商品", toast());
        // Two colas at ¥3.00 each give the ¥6.00 that the paid bill shows.
        assertEquals("成功收款￥6.00元", sellTwoColas(retail));
        // A fresh retail screen reads its grid again, and the first drink's stock has dropped by
        // the two sold, to 48.
        assertEquals("库存：48", ((TextView) page(openRetail(main), 1).getChildAt(0).findViewById(R.id.csi_count)).getText().toString());
    }

    @Test
    public void job27_stockInAScannedProduct() {
        CommoditiesEditorActivity editor = start(CommoditiesEditorActivity.class, scanNewProduct());
        // The editor opens in add mode for the scanned code; the category name filling in marks
        // the category reply as handled before any input is typed.
        until(() -> text(editor, R.id.ce_typeName).equals("饮料"));
        assertEquals("6901234500059", text(editor, R.id.ce_barcode));
        type(editor, R.id.ce_price, "4.5");
        type(editor, R.id.ce_count, "20");
        // Price and count alone are refused because the name is still empty.
        click(editor, R.id.ce_commit);
        assertEquals("请完整填写进货内容", toast());
        type(editor, R.id.ce_name_one, "雪碧");
        click(editor, R.id.ce_commit);
        until(editor::isFinishing);
        assertEquals("进货成功", toast());
        // The editor closes itself on success; the retail screen it then starts must list the new
        // drink last, with the stock of 20 that was typed.
        GridView drinks = page(start(ProductRetailActivity.class, next(editor)), 1);
        assertEquals("可乐 矿泉水 红牛 雪碧", names(drinks));
        assertEquals("库存：20", ((TextView) drinks.getChildAt(3).findViewById(R.id.csi_count)).getText().toString());
    }

    @Test
    public void job27_commitBeforeTheCategoriesArriveAsksForOne() {
        // Only onCreate runs, so commit is tapped with every field filled in but before the screen
        // has started and shown its categories.
        ActivityController<CommoditiesEditorActivity> created = Robolectric.buildActivity(CommoditiesEditorActivity.class, scanNewProduct()).create();
        CommoditiesEditorActivity editor = created.get();
        type(editor, R.id.ce_name_one, "雪碧");
        type(editor, R.id.ce_price, "4.5");
        type(editor, R.id.ce_count, "20");
        // performClick returns true only when a click listener is set, so this also proves the
        // commit button is wired during onCreate.
        assertTrue(editor.findViewById(R.id.ce_commit).performClick());
        assertEquals("请先添加分类", toast());
        // The remaining lifecycle runs afterwards, so a step that throws in this state fails the
        // test.
        created.start().resume().visible();
    }

    /** Scans an unknown bar code from the retail screen's menu; the intent opens the editor in add mode. */
    private Intent scanNewProduct() {
        // Camera permission is granted before the scan screen is started, because scanning needs
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProductRetailActivity retail = openRetail(app.main("13800000002"));
        click(retail, R.id.toolbar_menu);
        clickText(popup(), "扫码进货");
        QrCodeScanActivity scan = start(QrCodeScanActivity.class, next(retail));
        // The bar code is handed straight to the scan view, and that call must return true; the
        // intent the scan screen then fires is the editor's.
        assertTrue(((ZBarView) scan.findViewById(R.id.zxingview)).deliverScanResult("6901234500059"));
        return next(scan);
    }

    @Test
    public void job27_editThenDeleteAProduct() {
        ProductRetailActivity retail = openRetail(app.main("13800000002"));
        GridView drinks = page(retail, 1);
        // Item 2 of the drinks page is the third drink, which opens the editor in edit mode; the
        // wait covers both its name and its category being filled.
        drinks.performItemClick(drinks.getChildAt(2), 2, 0);
        CommoditiesEditorActivity editor = start(CommoditiesEditorActivity.class, next(retail));
        until(() -> text(editor, R.id.ce_name_one).equals("红牛") && text(editor, R.id.ce_typeName).equals("饮料"));
        // Only the count changes, to 30, and the reopened grid must show that count for the same
        // item.
        type(editor, R.id.ce_count, "30");
        click(editor, R.id.ce_commit);
        until(editor::isFinishing);
        assertEquals("修改成功", toast());
        retail = start(ProductRetailActivity.class, next(editor));
        drinks = page(retail, 1);
        assertEquals("库存：30", ((TextView) drinks.getChildAt(2).findViewById(R.id.csi_count)).getText().toString());
        drinks.performItemClick(drinks.getChildAt(2), 2, 0);
        CommoditiesEditorActivity again = start(CommoditiesEditorActivity.class, next(retail));
        until(() -> again.findViewById(R.id.ce_delect).getVisibility() == View.VISIBLE);
        // Delete is tapped only once it is visible, then confirmed in a dialog on the same screen.
        click(again, R.id.ce_delect);
        clickText(again, "确认");
        until(again::isFinishing);
        assertEquals("删除成功", toast());
        // After the deletion the drinks page keeps only the first two drinks.
        assertEquals("可乐 矿泉水", names(page(start(ProductRetailActivity.class, next(again)), 1)));
    }

    @Test
    public void job28_manageCategories() {
        ProductRetailActivity retail = openRetail(app.main("13800000002"));
        ProductTypeListActivity types = openCategories(retail);
        // Three drinks and one snack are linked, and the grid ends with the add cell.
        assertEquals("饮料:3 零食:1 +", categories(types));
        GridView grid = types.findViewById(R.id.ptl_gv);
        // Cell 1 is the snack category, which still has a product, so its deletion is refused.
        grid.getChildAt(1).findViewById(R.id.ptli_delect).performClick();
        assertEquals("该分类下存在关联商品，无法删除", toast());
        // Cell 2 is the add cell; idling the main looper lets its dialog show before ShadowDialog
        // is asked for the latest one.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming an empty name is refused; the same dialog then takes the new name and adds a
        // category with zero products ahead of the add cell.
        dialog.findViewById(R.id.acd_sure).performClick();
        assertEquals("请填写分类名称", toast());
        ((EditText) dialog.findViewById(R.id.acd_edit)).setText("烟酒");
        dialog.findViewById(R.id.acd_sure).performClick();
        assertEquals("饮料:3 零食:1 烟酒:0 +", categories(types));
        // save hands back the reopened retail screen, whose tabs now include the new category.
        retail = save(types);
        assertEquals("全部 饮料 零食 烟酒", tabs(retail));
        types = openCategories(retail);
        ((GridView) types.findViewById(R.id.ptl_gv)).getChildAt(2).findViewById(R.id.ptli_delect).performClick();
        assertEquals("全部 饮料 零食", tabs(save(types)));
    }

    @Test
    public void job29_moveProductsToAnotherCategory() {
        ProductTypeListActivity types = openCategories(openRetail(app.main("13800000002")));
        GridView grid = types.findViewById(R.id.ptl_gv);
        // Category 0, the drinks, opens the transfer screen for its products; the intent is kept
        // so the screen's result can be matched to it later.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = next(types);
        TransferClassificationActivity move = start(TransferClassificationActivity.class, intent);
        ListView rows = move.findViewById(R.id.tc_lv);
        // Three rows, one for each drink in the category.
        until(() -> rows.getAdapter().getCount() == 3);
        // the category choices come in their own reply
        until(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(move, "adapter"), "types") != null);
        // The screen is laid out so the rows have child views to click.
        layout(move);
        // Saving before any row changes is refused.
        shadowOf(move).clickMenuItem(0);
        assertEquals("尚未更改商品类型", toast());
        rows.getChildAt(2).findViewById(R.id.tci_type_layout).performClick();
        // Row 2's category picker is a popup, which is laid out before its snack entry is found by
        // text.
        layout(popup());
        clickText(popup(), "零食");
        shadowOf(move).clickMenuItem(0);
        // The save is confirmed in a dialog, after which the screen closes.
        clickText(move, "确定");
        until(move::isFinishing);
        // The two screens were started separately, so the transfer result is handed to the
        // category screen by hand; one product then moves from drinks to snacks, giving 2 and 2.
        shadowOf(types).receiveResult(intent, shadowOf(move).getResultCode(), null);
        until(() -> categories(types).equals("饮料:2 零食:2 +"));
    }

    @Test
    public void job30_returnProductsToStock() {
        MainActivity main = app.main("13800000002");
        ProductRetailActivity retail = openRetail(main);
        // Two colas are sold first, so there is something to return.
        sellTwoColas(retail);
        click(retail, R.id.toolbar_menu);
        clickText(popup(), "退货");
        ProductReturnActivity returns = start(ProductReturnActivity.class, next(retail));
        click(returns, R.id.ll_sales);
        assertEquals("请选择商品", toast());
        GridView sold = page(returns, 1);
        // The returns grid shows what sold today in place of stock, so the first drink shows the 2
        // sold.
        assertEquals("今日已售：2", ((TextView) sold.getChildAt(0).findViewById(R.id.csi_count)).getText().toString());
        // Picking one item to return puts a count of 1 on the drinks tab.
        plus(sold, 0);
        assertEquals("全部 饮料:1 零食", tabs(returns));
        click(returns, R.id.ll_sales);
        ProductSaleOrReturnListActivity list = start(ProductSaleOrReturnListActivity.class, next(returns));
        // One cola at ¥3.00 makes the refund button show ¥3.00.
        assertEquals("确认退款(￥3.00)", text(list, R.id.rg_return_comfrim));
        click(list, R.id.rg_return_comfrim);
        // screen is used here, not next, so only an intent for the result screen is taken.
        ProductReturnResultActivity result = start(ProductReturnResultActivity.class, screen(list, ProductReturnResultActivity.class));
        assertEquals("退货成功", text(result, R.id.tv_refund_tag));
        assertTrue(text(result, R.id.tv_refund_total_amount).contains("￥3.00"));
        // Stock reads 49: the 48 left after the sale, plus the one returned.
        assertEquals("库存：49", ((TextView) page(openRetail(main), 1).getChildAt(0).findViewById(R.id.csi_count)).getText().toString());
    }

    @Test
    public void job31_viewRecords() {
        ProductRetailActivity retail = openRetail(app.main("13800000002"));
        sellTwoColas(retail);
        click(retail, R.id.toolbar_menu);
        clickText(popup(), "退货记录");
        ProductReturnsRecordActivity records = start(ProductReturnsRecordActivity.class, next(retail));
        RecyclerView days = records.findViewById(R.id.refresh_recyclerview);
        until(() -> days.getAdapter().getItemCount() > 2); // the day, between the refresh header and the load-more footer
        // The screen is laid out so the day row and its nested list have child views.
        layout(records);
        // The day summary counts the ¥6.00 sale, no returns and no stock-in.
        assertEquals("售出¥6.00，退货¥0.00，进货0件", ((TextView) days.findViewById(R.id.tv_products_price_desc)).getText().toString());
        // The first record row in the day's nested list must read as kind, product, amount and
        // operator, joined by spaces.
        View row = ((RecyclerView) days.findViewById(R.id.tv_round_recyclerview)).getChildAt(0);
        assertEquals("售出 可乐 +6 王收银", ((TextView) row.findViewById(R.id.tv_sell_out)).getText() + " " + ((TextView) row.findViewById(R.id.tv_products)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_products_price_desc)).getText() + " " + ((TextView) row.findViewById(R.id.tv_operator)).getText());
    }

    /** Picks two 可乐 on the retail screen and takes ¥10 cash for them; returns what the paid bill shows, then leaves it. */
    private static String sellTwoColas(ProductRetailActivity retail) {
        GridView drinks = page(retail, 1);
        plus(drinks, 0);
        plus(drinks, 0);
        click(retail, R.id.ll_sales);
        ProductSaleOrReturnListActivity list = start(ProductSaleOrReturnListActivity.class, next(retail));
        // Before the order is placed, the button shows the ¥6.00 total for two colas.
        assertEquals("下单(￥6.00)", text(list, R.id.rg_return_comfrim));
        click(list, R.id.rg_return_comfrim);
        // setup runs the whole lifecycle up to visible; the controller is kept so the screen can
        // be taken down in order afterwards.
        ActivityController<ProductBillActivity> controller = Robolectric.buildActivity(ProductBillActivity.class, next(list)).setup();
        ProductBillActivity bill = controller.get();
        // Both the QR image and the token must be present before cash is chosen.
        until(() -> ((ImageView) bill.findViewById(R.id.pb_code)).getDrawable() != null && token(bill) != null);
        bill.findViewById(R.id.pb_rb_cash).performClick();
        // ¥10 cash is typed for the ¥6.00 bill; the success text shows the bill amount, not the
        // cash handed over.
        type(bill, R.id.pb_cash_collection, "10");
        click(bill, R.id.pb_cash_compelet);
        until(() -> bill.findViewById(R.id.pb_get_bill_success_layout).getVisibility() == View.VISIBLE);
        String shown = text(bill, R.id.pb_get_bill_success_money);
        // pause, stop and destroy follow the lifecycle order that ActivityController expects.
        controller.pause().stop().destroy(); // stops its timers
        return shown;
    }

    /** The next screen of the given type the activity started (skipping permission requests). */
    private static Intent screen(Activity activity, Class<?> type) {
        // A one-element array lets the lambda keep the last intent it read, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call takes an intent off the queue, so intents for other
        // screens are dropped until one for the wanted type turns up; an intent without a
        // component fails the check instead of throwing.
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    /** The payment token the bill got for its QR code (reply 6); cash payment needs it. */
    private static Object token(ProductBillActivity bill) {
        try {
            // The field is private to the bill screen, so it is read by reflection.
            Field token = ProductBillActivity.class.getDeclaredField("token");
            token.setAccessible(true);
            return token.get(bill);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test, with the reflection error as its
            // cause.
            throw new AssertionError(e);
        }
    }

    /** The retail menu's 分类管理. */
    private static ProductTypeListActivity openCategories(ProductRetailActivity retail) {
        click(retail, R.id.toolbar_menu);
        clickText(popup(), "分类管理");
        ProductTypeListActivity types = start(ProductTypeListActivity.class, next(retail));
        // The count must be above one because the grid also holds the trailing add cell; the
        // layout that follows gives the cells child views for categories to read.
        until(() -> ((GridView) types.findViewById(R.id.ptl_gv)).getAdapter().getCount() > 1);
        layout(types);
        return types;
    }

    /** Saves the categories; the screen closes after 1 s and opens the retail screen again. */
    private static ProductRetailActivity save(ProductTypeListActivity types) {
        click(types, R.id.toolbar_menu);
        Intent[] next = new Intent[1];
        // Each poll moves the main looper's clock on by 50 ms, so the 1 s delayed close comes due
        // after about twenty polls; the one-element array keeps the intent it fired.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (next[0] = shadowOf(types).getNextStartedActivity()) != null;
        });
        ProductRetailActivity retail = start(ProductRetailActivity.class, next[0]);
        // Waiting for the first tab's grid to fill means the new screen has loaded its products
        // before its tabs are read.
        page(retail, 0);
        return retail;
    }

    /** Category cells as "name:count", the trailing add cell as "+". */
    private static String categories(ProductTypeListActivity types) {
        GridView grid = types.findViewById(R.id.ptl_gv);
        layout(types);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            out.append(i == 0 ? "" : " ");
            // The add cell is told apart by its visible add view, not by its position.
            if (cell.findViewById(R.id.ptli_add).getVisibility() == View.VISIBLE) {
                out.append('+');
            } else {
                // The count text carries a label prefix, which is stripped so that a cell with
                // three linked products reads like 饮料:3.
                out.append(((TextView) cell.findViewById(R.id.ptli_name)).getText()).append(':')
                        .append(((TextView) cell.findViewById(R.id.ptli_count)).getText().toString().replace("关联商品：", ""));
            }
        }
        return out.toString();
    }

    /** Taps home function 11 (零售商品) and opens the retail screen. */
    private static ProductRetailActivity openRetail(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.header_main_permissions);
        // The home grid must have items before its label can be found by text.
        until(() -> grid.getAdapter().getItemCount() > 0);
        clickText(main, "零售商品");
        return start(ProductRetailActivity.class, next(main));
    }

    /** The product grid of tab i, once its rows have come. */
    private static GridView page(Activity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.im_vp);
        // The pager needs its adapter before the tab is switched; laying out before and after
        // setCurrentItem lets the chosen page's fragment create its view.
        until(() -> pager.getAdapter() != null);
        layout(activity);
        pager.setCurrentItem(tab);
        layout(activity);
        // Every tab's grid is looked up by the same id, so the grid is found in the chosen page's
        // fragment view, not in the activity.
        GridView grid = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.im_recyler);
        // The wait is for rows, and the layout after it turns those rows into child views.
        until(() -> grid.getAdapter().getCount() > 0);
        layout(activity);
        return grid;
    }

    /** Tab titles, each with ":n" when its count shows. */
    private static String tabs(Activity activity) {
        // The tab layout's first child holds one view group per tab, with the title at child 0 and
        // the count badge at child 1.
        LinearLayout tabs = (LinearLayout) ((ViewGroup) activity.findViewById(R.id.public_tab_layout)).getChildAt(0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            out.append(i == 0 ? "" : " ").append(((TextView) tab.getChildAt(0)).getText());
            // A count is added only while its badge is visible, so a tab with nothing picked shows
            // just its title, as in 全部 饮料:2 零食.
            if (tab.getChildAt(1).getVisibility() == View.VISIBLE) {
                out.append(':').append(((TextView) tab.getChildAt(1)).getText());
            }
        }
        return out.toString();
    }

    private static View popup() {
        // Menus and pickers on these screens are popup windows, so their items are found in the
        // latest popup's content view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String names(GridView grid) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.append(i == 0 ? "" : " ").append(((TextView) grid.getChildAt(i).findViewById(R.id.csi_name)).getText());
        }
        return out.toString();
    }

    /** Taps the "+" of row i's stepper. */
    private static void plus(GridView grid, int row) {
        ViewGroup stepper = grid.getChildAt(row).findViewById(R.id.csi_numberview);
        // Child 2 of the stepper is its plus button; idling runs the work the tap posts, so counts
        // and badges are current before they are read.
        stepper.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(Activity activity) {
        // Lays out the whole window from its decor view, so every part of the screen is measured.
        layout(activity.getWindow().getDecorView());
    }

    private static void layout(View root) {
        // Pending main-looper work runs first, so posted updates are applied before the views are
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter views only create children that fit, so exact 1080 by 1920 specs give the window
        // a real size and its rows come into being.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
