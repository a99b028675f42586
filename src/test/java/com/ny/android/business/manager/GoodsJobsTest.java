package com.ny.android.business.manager;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.activity.ProductBillActivity;
import com.ny.android.business.manager.activity.ProductRetailActivity;
import com.ny.android.business.manager.activity.ProductSaleOrReturnListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.clickText;
import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.type;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25–31: the goods of club 1001, sold, stocked and returned by its cashier (13800000002). */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    @Test
    public void job25_browseProductsAndPickQuantities() {
        ProductRetailActivity retail = openRetail(app.main("13800000002"));
        assertEquals("全部 饮料 零食", tabs(retail));
        GridView drinks = page(retail, 1);
        assertEquals("可乐 矿泉水 红牛", names(drinks));
        plus(drinks, 0);
        plus(drinks, 0);
        assertEquals("全部 饮料:2 零食", tabs(retail));
    }

    @Test
    public void job26_sellProductsForCash() {
        MainActivity main = app.main("13800000002");
        ProductRetailActivity retail = openRetail(main);
        click(retail, R.id.ll_sales);
        assertEquals("请选择商品", toast());
        GridView drinks = page(retail, 1);
        plus(drinks, 0);
        plus(drinks, 0);
        click(retail, R.id.ll_sales);
        ProductSaleOrReturnListActivity list = start(ProductSaleOrReturnListActivity.class, next(retail));
        assertEquals("下单(¥6.00)", text(list, R.id.rg_return_comfrim));
        click(list, R.id.rg_return_comfrim);
        ProductBillActivity bill = start(ProductBillActivity.class, next(list));
        until(() -> ((ImageView) bill.findViewById(R.id.pb_code)).getDrawable() != null);
        click(bill, R.id.pb_rb_cash);
        type(bill, R.id.pb_cash_collection, "10");
        click(bill, R.id.pb_cash_compelet);
        until(() -> bill.findViewById(R.id.pb_get_bill_success_layout).getVisibility() == View.VISIBLE);
        assertEquals("成功收款¥6.00元", text(bill, R.id.pb_get_bill_success_money));
        assertEquals("库存：48", ((TextView) page(openRetail(main), 1).getChildAt(0).findViewById(R.id.csi_count)).getText().toString());
    }

    /** Taps home function 11 (零售商品) and opens the retail screen. */
    private static ProductRetailActivity openRetail(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.header_main_permissions);
        until(() -> grid.getAdapter().getItemCount() > 0);
        clickText(main, "零售商品");
        ProductRetailActivity retail = start(ProductRetailActivity.class, next(main));
        until(() -> ((ViewPager) retail.findViewById(R.id.im_vp)).getAdapter() != null);
        return retail;
    }

    /** The product grid of tab i, once its rows have come. */
    private static GridView page(Activity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.im_vp);
        layout(activity);
        pager.setCurrentItem(tab);
        layout(activity);
        GridView grid = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.im_recyler);
        until(() -> grid.getAdapter().getCount() > 0);
        layout(activity);
        return grid;
    }

    /** Tab titles, each with ":n" when its count shows. */
    private static String tabs(Activity activity) {
        LinearLayout tabs = (LinearLayout) ((ViewGroup) activity.findViewById(R.id.public_tab_layout)).getChildAt(0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            out.append(i == 0 ? "" : " ").append(((TextView) tab.getChildAt(0)).getText());
            if (tab.getChildAt(1).getVisibility() == View.VISIBLE) {
                out.append(':').append(((TextView) tab.getChildAt(1)).getText());
            }
        }
        return out.toString();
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
        stepper.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
