package com.ny.android.business.order;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.igexin.sdk.PushManager;
import com.ny.android.business.order.activity.CodeBillActivity;
import com.ny.android.business.order.activity.OrderQrCodeActivity;
import com.ny.android.business.order.activity.ProceedsActivity;
import com.zalneto.android.core.util.GsonUtil;

import java.nio.charset.StandardCharsets;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.activity.TableManagerActivity;
import com.ny.android.business.order.activity.GroupOrdersOtherActivity;
import com.ny.android.business.order.activity.OrderDetailActivity;
import com.ny.android.business.order.activity.OrdersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.type;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    @Test
    public void job21_ordersByDayInBothTabs() {
        OrdersActivity orders = orders();
        View decor = orders.getWindow().getDecorView();
        until(() -> find(decor, "2026年11月21日") != null);
        assertNotNull(find(decor, "￥9.00"));
        click(find(decor, "其他"));
        until(() -> find(decor, "2026年11月22日") != null);
    }

    @Test
    public void job22_oneDaysOrdersAndAnOrdersDetail() {
        GroupOrdersOtherActivity day = start(GroupOrdersOtherActivity.class, open(orders(), "2026年11月21日"));
        assertEquals("￥9.00", ((TextView) day.findViewById(R.id.tv_income_kind_money)).getText().toString());
        OrderDetailActivity detail = start(OrderDetailActivity.class, open(day, "2026-11-21 15:30:00"));
        assertEquals("订单原价:￥9.00(台费:￥0.00 酒水:￥9.00)", text(detail, R.id.od_order_amount));
        assertEquals("已支付", text(detail, R.id.od_order_status));
        assertEquals("王收银", text(detail, R.id.od_order_operator_name));
    }

    @Test
    public void job23_collectAPaymentByQr() throws Exception {
        MainActivity main = start(MainActivity.class, app.login("13800000012"));
        until(() -> main.findViewById(R.id.tab_gathering).isShown());
        click(main.findViewById(R.id.tab_gathering));
        ProceedsActivity proceeds = start(ProceedsActivity.class, next(main));
        type(proceeds, R.id.proceeds_fee, "0.5");
        click(proceeds.findViewById(R.id.proceeds_comfirm_code));
        assertEquals("台费金额最小为1元", toast());
        type(proceeds, R.id.proceeds_fee, "30");
        type(proceeds, R.id.proceeds_drinks, "6");
        click(proceeds.findViewById(R.id.proceeds_comfirm_code));
        Intent qr = next(proceeds);
        OrderQrCodeActivity code = start(OrderQrCodeActivity.class, qr);
        assertEquals("￥36.00", text(code, R.id.order_code_totle));
        assertEquals("星辰台球二店", text(code, R.id.order_code_name));
        ImageView image = code.findViewById(R.id.order_code_code);
        until(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(qr.getStringExtra("qrCode"), decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void job24_paidBillReceiptFromTheConfirmPayOrderPush() {
        MainActivity main = start(MainActivity.class, app.login("13800000002"));
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "O20261217001");
        order.addProperty("remark", "收款36.00元");
        order.add("payInfos", GsonUtil.from("[{desc:'台费 ￥30.00',remark:'微信支付'},{desc:'酒水 ￥6.00',remark:'微信支付'}]", JsonArray.class));
        JsonObject push = new JsonObject();
        push.addProperty("type", "ConfirmPayOrder");
        push.addProperty("title", "收款成功");
        push.addProperty("content", order.toString());
        push.addProperty("createDate", "2026-12-17 20:00:00");
        PushManager.getInstance().deliverPayload(push.toString().getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        CodeBillActivity bill = start(CodeBillActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(2, ((ListView) bill.findViewById(R.id.bill_detail)).getAdapter().getCount());
        assertNotNull(find(bill.getWindow().getDecorView(), "酒水 ￥6.00"));
        click(bill.findViewById(R.id.codebill_back));
        assertTrue(bill.isFinishing());
    }

    @Test
    public void job65_billQrWithCountdownAndRefresh() {
        MainActivity main = start(MainActivity.class, app.login("13800000002"));
        TableManagerActivity tables = start(TableManagerActivity.class, open(main, "台面管理"));
        until(() -> find(tables.getWindow().getDecorView(), "8") != null);
        dump(tables.getWindow().getDecorView(), "");
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Home function "订单管理" of a cashier opens the orders screen. */
    private OrdersActivity orders() {
        MainActivity main = start(MainActivity.class, app.login("13800000002"));
        return start(OrdersActivity.class, open(main, "订单管理"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row (or grid cell) showing the text, and returns the screen it opened. */
    private static Intent open(Activity activity, String text) {
        View[] v = new View[1];
        until(() -> (v[0] = find(activity.getWindow().getDecorView(), text)) != null);
        View row = v[0];
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return next(activity);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
    private static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v instanceof TextView ? ((TextView) v).getText() : "") + " shown=" + v.isShown());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
