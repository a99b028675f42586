package tmp11;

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
public class Tmp11Test {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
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
