/*
 * Drives the order-list and payment-collection screens under Robolectric. Each test logs in
 * through AppRun, starts each next screen from the Intent a tap produced, and polls with until
 * until the server's replies are on screen. The private helpers do the shared work: they walk the
 * view tree for a shown text, climb to the nearest clickable ancestor, click and then drain the
 * main looper, and read QR bitmaps back with ZXing. pushPaidOrder feeds a payment push through
 * PushManager and idles the looper, so the app has handled it before any assertion runs.
 */
package com.ny.android.business.order;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.igexin.sdk.PushManager;
import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.activity.ProductBillActivity;
import com.ny.android.business.manager.activity.TableManagerActivity;
import com.ny.android.business.manager.events.OrderPaySuccessEvent;
import com.ny.android.business.order.activity.CodeBillActivity;
import com.ny.android.business.order.activity.GroupOrdersOtherActivity;
import com.ny.android.business.order.activity.OrderDetailActivity;
import com.ny.android.business.order.activity.OrderQrCodeActivity;
import com.ny.android.business.order.activity.OrdersActivity;
import com.ny.android.business.order.activity.ProceedsActivity;
import com.ny.android.business.order.entity.OrderEntity;
import com.ny.android.business.order.fragment.OpenTableFragment;
import com.zalneto.android.core.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.zalneto.android.core.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.type;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders and collecting payments: jobs 21, 22, 23, 24, 65 against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Each test instance gets its own AppRun, and stop shuts down the server that instance holds.
     */
    private final AppRun app = new AppRun();

    /**
     * JUnit runs this after every test, including one that fails, so no server outlives its test.
     */
    @After
    public void stop() {
        app.server.stop();
    }

    @Test
    public void job21_ordersByDayInBothTabs() {
        OrdersActivity orders = orders();
        View decor = orders.getWindow().getDecorView();
        // Orders load asynchronously, so the test polls for the day's row before it checks the
        // amount shown with it.
        until(() -> find(decor, "2026年11月21日") != null);
        assertNotNull(find(decor, "￥9.00"));
        // Switching to the other tab must bring up a second day's row, which is polled for in the
        // same way.
        click(find(decor, "其他"));
        until(() -> find(decor, "2026年11月22日") != null);
    }

    @Test
    public void job22_oneDaysOrdersAndAnOrdersDetail() {
        // The Intent that tapping the day's row records is started here as that day's order list.
        GroupOrdersOtherActivity day = start(GroupOrdersOtherActivity.class, open(orders(), "2026年11月21日"));
        assertEquals("￥9.00", text(day, R.id.tv_income_kind_money));
        // Inside the day list, the order row is found by its time text, and tapping it yields the
        // detail screen's Intent.
        OrderDetailActivity detail = start(OrderDetailActivity.class, open(day, "2026-11-21 15:30:00"));
        // The amount line combines the total with its table and drinks parts, and here the drinks
        // carry the whole amount.
        assertEquals("订单原价:￥9.00(台费:￥0.00 酒水:￥9.00)", text(detail, R.id.od_order_amount));
        assertEquals("已支付", text(detail, R.id.od_order_status));
        assertEquals("王收银", text(detail, R.id.od_order_operator_name));
    }

    @Test
    public void job23_collectAPaymentByQr() throws Exception {
        // 二店是普通球馆，收银员首页有“收款”按钮。首页的标签按已存下的球馆类型排列，
        // 而类型与功能列表的回复先后不定，所以等类型存下后再打开一次首页
        MainActivity first = start(MainActivity.class, app.login("13800000012"));
        until(() -> "Common".equals(SharedPreferenceUtil.get(first, "IsSupportRating", "")));
        // A null Intent starts a second home screen, which is built after the venue type is stored
        // and so has its tabs in the right order.
        MainActivity main = start(MainActivity.class, null);
        // isShown is true only when the tab and every one of its ancestors are visible.
        until(() -> main.findViewById(R.id.tab_gathering).isShown());
        click(main.findViewById(R.id.tab_gathering));
        ProceedsActivity proceeds = start(ProceedsActivity.class, next(main));
        // A table fee of 0.5 is under the minimum of 1, so the confirm tap must show the
        // minimum-fee toast and not move on.
        type(proceeds, R.id.proceeds_fee, "0.5");
        click(proceeds.findViewById(R.id.proceeds_comfirm_code));
        assertEquals("台费金额最小为1元", toast());
        // Fee 30 plus drinks 6 gives the 36 that the QR page is expected to show as "￥36.00".
        type(proceeds, R.id.proceeds_fee, "30");
        type(proceeds, R.id.proceeds_drinks, "6");
        click(proceeds.findViewById(R.id.proceeds_comfirm_code));
        // The Intent started from the proceeds screen carries the qrCode extra that the decoded
        // image is compared with.
        Intent qr = next(proceeds);
        OrderQrCodeActivity code = start(OrderQrCodeActivity.class, qr);
        assertEquals("￥36.00", text(code, R.id.order_code_totle));
        assertEquals("星辰台球二店", text(code, R.id.order_code_name));
        ImageView image = code.findViewById(R.id.order_code_code);
        // The QR bitmap is set after the page starts, so the test waits until the ImageView holds
        // a BitmapDrawable.
        until(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(qr.getStringExtra("qrCode"), decode(image));
        // 顾客付款后的推送：收款二维码页在最上面时立即打开收款账单
        pushPaidOrder();
        // The application shadow records activities started outside any activity, which is where
        // the push handler's receipt lands.
        Intent receipt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CodeBillActivity.class.getName(), receipt.getComponent().getClassName());
    }

    @Test
    public void job24_receiptFromTheConfirmPayOrderPush() {
        // A different account is used here than in job23.
        MainActivity main = start(MainActivity.class, app.login("13800000002"));
        PaidListener listener = new PaidListener();
        // EventBus.getDefault is a process-wide bus, so the listener is removed straight after the
        // push to keep it out of later tests.
        EventBus.getDefault().register(listener);
        pushPaidOrder();
        EventBus.getDefault().unregister(listener);
        // The order number comes from the push content, which passed through the app and arrived
        // in the event.
        assertEquals("O20261217001", listener.paid.orderNo);
        // 首页不是收款二维码页时，点通知打开收款账单
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken to be the payment one.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // getSavedIntent unwraps the Intent held inside the notification's PendingIntent, which is
        // the Intent a tap on the notification would start.
        CodeBillActivity bill = start(CodeBillActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        // The push carried two payInfos entries, so the bill list has two rows.
        assertEquals(2, ((ListView) bill.findViewById(R.id.bill_detail)).getAdapter().getCount());
        assertNotNull(find(bill.getWindow().getDecorView(), "酒水 ￥6.00"));
        click(bill.findViewById(R.id.codebill_back));
        assertTrue(bill.isFinishing());
    }

    @Test
    public void job65_billQrCountsDownAndRefreshes() throws Exception {
        MainActivity main = start(MainActivity.class, app.login("13800000002"));
        TableManagerActivity tables = start(TableManagerActivity.class, open(main, "台面管理"));
        until(() -> find(tables.getWindow().getDecorView(), "1") != null);
        click(clickable(find(tables.getWindow().getDecorView(), "1")));
        // The table cell tap shows OpenTableFragment as a dialog, and get() throws if no such
        // fragment was added.
        OpenTableFragment dialog = (OpenTableFragment) tables.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OpenTableFragment).findFirst().get();
        View openButton = dialog.getView().findViewById(R.id.ot_open);
        // performClick returns false until a listener is set, and click asserts on that result, so
        // the test waits for the listener first.
        until(openButton::hasOnClickListeners);
        click(openButton);
        // The dialog removes itself once opening the table succeeds.
        until(() -> !dialog.isAdded());
        tables.finish();
        // Opening table management again loads the list fresh, so the now-open table's cell leads
        // to its product bill.
        TableManagerActivity again = start(TableManagerActivity.class, open(main, "台面管理"));
        ProductBillActivity bill = start(ProductBillActivity.class, open(again, "1"));
        ImageView code = bill.findViewById(R.id.pb_code);
        TextView countdown = bill.findViewById(R.id.cuntdown_time_tips);
        // Both the QR image and the countdown text arrive asynchronously, and the test waits for
        // both.
        until(() -> code.getDrawable() instanceof BitmapDrawable && countdown.getText().toString().endsWith("分钟后失效"));
        // The first code's text is kept so the refreshed code can be shown to differ from it.
        String first = decode(code);
        // 5 分钟过去：二维码失效，点刷新取新的账单二维码
        Field validTime = ProductBillActivity.class.getDeclaredField("validTime");
        validTime.setAccessible(true);
        validTime.setLong(bill, 0);
        View refresh = bill.findViewById(R.id.pb_code_cover);
        // The refresh cover appears only after the screen notices that the valid time has run out.
        until(refresh::isShown);
        click(refresh);
        // decodeOrNull lets the poll survive moments when the image holds no readable code, until
        // a new and different code is shown.
        until(() -> !refresh.isShown() && countdown.isShown() && !first.equals(decodeOrNull(code)));
    }

    /** The ConfirmPayOrder push of a paid order, given to the push stand-in. */
    private static void pushPaidOrder() {
        // The order, including its two payInfos entries, supplies what job24 checks: the order
        // number and two bill rows.
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "O20261217001");
        order.addProperty("remark", "收款36.00元");
        order.add("payInfos", GsonUtil.from("[{desc:'台费 ￥30.00',remark:'微信支付'},{desc:'酒水 ￥6.00',remark:'微信支付'}]", JsonArray.class));
        JsonObject push = new JsonObject();
        push.addProperty("type", "ConfirmPayOrder");
        push.addProperty("title", "收款成功");
        // The order goes into content as a JSON string, nested inside the push object.
        push.addProperty("content", order.toString());
        push.addProperty("createDate", "2026-12-17 20:00:00");
        PushManager.getInstance().deliverPayload(push.toString().getBytes(StandardCharsets.UTF_8));
        // Idling runs everything the push posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Receives the in-app event of a paid order. */
    public static class PaidListener {
        OrderEntity paid;

        @Subscribe
        public void onPaid(OrderPaySuccessEvent event) {
            // Each event overwrites the field, so only the last paid order is kept.
            paid = event.orderEntity;
        }
    }

    /** Home function "订单管理" of a cashier opens the orders screen. */
    private OrdersActivity orders() {
        // Logging in with a cashier account and reaching the orders screen from the home grid is
        // shared by job21 and job22.
        MainActivity main = start(MainActivity.class, app.login("13800000002"));
        return start(OrdersActivity.class, open(main, "订单管理"));
    }

    /** Taps the row (or cell) showing the text, and returns the screen it opened. */
    private static Intent open(Activity activity, String text) {
        // A lambda can only capture effectively final locals, so the match is passed out through a
        // one-element array.
        View[] shown = new View[1];
        until(() -> (shown[0] = find(activity.getWindow().getDecorView(), text)) != null);
        click(clickable(shown[0]));
        return next(activity);
    }

    private static View clickable(View view) {
        // The climb stops at the first ancestor with a click listener, and a view with its own
        // listener is returned unchanged.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // Only shown TextViews match, and contentEquals compares the whole CharSequence, so a
        // longer text that merely contains the target does not match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order and returns the first hit, so earlier
            // siblings win when a text appears twice.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // performClick returns false when no listener handled the click, which fails the test at
        // the click itself.
        assertTrue(view.performClick());
        // Draining the main looper lets the click's posted work, such as starting a screen or
        // showing a toast, finish first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the QR code an image shows. */
    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, in the form RGBLuminanceSource
        // expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // QRCodeReader throws when it finds no code in the image, which is why decode declares
        // Exception.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static String decodeOrNull(ImageView image) {
        // Any failure to read the image becomes null, so callers can keep polling.
        try {
            return decode(image);
        } catch (Exception e) {
            return null;
        }
    }
}
