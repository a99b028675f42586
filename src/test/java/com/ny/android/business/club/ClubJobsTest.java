/*
 * Drives club settings, billing schemes, coupons and picture screens under Robolectric. Each test
 * logs in through AppRun against its own ClubServer and moves from screen to screen by taking the
 * intent an activity started and starting it. The helpers find views by exact text, tap the
 * nearest clickable ancestor, lay lists out by hand so their rows exist, confirm wheel pickers and
 * wait with AppRun.until. api and read call the server directly to seed data and to check what the
 * screens saved. Gallery is a content provider that answers every query with the path held in the
 * static gallery field, which a test sets before ChoiceImageActivity queries it.
 */
package com.ny.android.business.club;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.club.activity.MyClubActivity;
import com.ny.android.business.club.adapter.ClubPriceAdapter;
import com.ny.android.business.login.activity.ConfirmClubBasicInfoActivity;
import com.ny.android.business.login.activity.ConfirmClubImageActivity;
import com.ny.android.business.login.activity.ConfirmClubInfoSubmitActivity;
import com.ny.android.business.login.activity.ConfirmClubPriceActivity;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.main.adapter.ServiceAdapter;
import com.ny.android.business.manager.activity.AssociatedTableActivity;
import com.ny.android.business.manager.activity.ChoiceImageActivity;
import com.ny.android.business.manager.activity.ClubInformationSettingsActivity;
import com.ny.android.business.manager.activity.ClubPriceEditActivity;
import com.ny.android.business.manager.activity.ClubServiceSettingsActivity;
import com.ny.android.business.manager.activity.ClubSettingActivity;
import com.ny.android.business.manager.activity.HistoricalRecordActivity;
import com.ny.android.business.manager.activity.PreferentialSettingsActivity;
import com.ny.android.business.manager.activity.SetSuccessActivity;
import com.ny.android.business.manager.activity.SettingTargetingActivity;
import com.ny.android.business.manager.db.util.CityAreaDbUtil;
import com.ny.android.business.publics.activity.PublicWebViewActivity;
import com.ny.android.business.publics.activity.ZoomImageViewActivity;
import com.ny.android.business.table.activity.QrCodeScanActivity;
import com.ny.android.business.table.entity.ClubNewTableEntity;
import com.ny.android.business.util.UserUtil;
import com.view.gridview.SocGridView;
import com.view.pickview.lib.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Club settings, billing schemes, coupons and pictures: jobs 4, 5, 44-52, 66, 67 against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server.
     */
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    // ---- helpers ----

    private static String gallery;

    /** The device's media store, holding one photo (the gallery ChoiceImageActivity lists). */
    public static class Gallery extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so it can be registered and queried.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor has only the DATA column and one row holding the gallery path.
            // Projection, selection, arguments and sort are ignored, so every query returns that
            // same row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{gallery});
            return cursor;
        }

        /**
         * The other ContentProvider operations do nothing; only query is used.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The first view under root showing exactly this text, or null. */
    private static View find(View root, String text) {
        // Visibility is not checked, so a hidden TextView with the text also matches; the match is
        // exact, on the text as a String.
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

    /** All views of a type under root, in tree order. */
    private static <V extends View> List<V> all(View root, Class<V> type, List<V> into) {
        // The root itself is tested before its children, which keeps the list in tree order.
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
        return into;
    }

    /** Lays a list out as on a tall screen (a layout pass the paused looper has not run), so its rows exist. */
    private static <V extends View> V laidOut(V view) {
        // a grid fills the height it is given; a list of rows takes the height its rows need
        int height = view instanceof AbsListView ? View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Width is always exactly 1080. For example, a GridView is given exactly 6000 pixels of
        // height, while a RecyclerView is measured unbounded and takes the height its rows need.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), height);
        // Laying out to the measured height makes the list create the child views that the tests
        // read with getChildAt or findViewByPosition.
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** Taps the view showing this text (or its clickable parent). */
    private static void tap(Activity activity, String text) {
        View[] v = new View[1];
        until(() -> {
            // Each poll advances the paused main looper clock by 20 ms, so delayed posts such as
            // animations or dialogs run before the search.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (v[0] = find(activity.getWindow().getDecorView(), text)) != null;
        });
        // The climb starts at the text view itself, so a clickable TextView is tapped directly.
        while (!v[0].isClickable()) {
            v[0] = (View) v[0].getParent();
        }
        v[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the bottom picker that is showing, with its wheels at the given positions (null keeps one). */
    private static void pick(Activity activity, Integer... positions) {
        // The looper is idled first so the picker is attached before its wheels are collected.
        shadowOf(Looper.getMainLooper()).idle();
        List<WheelView> wheels = all(activity.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        // Positions map to wheels in tree order, and wheels past the last given position keep
        // their item. For example, pick(edit, null, null, 1) moves only the third wheel, to item
        // 1, and pick(edit) confirms as shown.
        assertEquals(3, wheels.size());
        for (int i = 0; i < positions.length; i++) {
            if (positions[i] != null) {
                wheels.get(i).setCurrentItem(positions[i]);
            }
        }
        tap(activity, "确定");
        // the picker slides out, then leaves the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void waitToast(String text) {
        try {
            // until fails with a bare "timed out"; the catch turns that into an assertEquals that
            // reports the expected and the actual toast.
            until(() -> text.equals(toast()));
        } catch (AssertionError e) {
            assertEquals(text, toast());
        }
    }

    /** The next screen the activity started (permission requests skipped), or null if none. */
    private static Intent started(Activity activity) {
        Intent intent;
        do {
            // Intents without a component, such as permission requests, are skipped.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        try {
            until(() -> (next[0] = started(activity)) != null);
        } catch (AssertionError e) {
            // The latest toast goes into the message because a screen that did not open usually
            // says why in a toast.
            throw new AssertionError("no screen opened; toast: " + toast());
        }
        return next[0];
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = nextScreen(from);
        // The target class is checked before starting, so an unexpected screen fails here rather
        // than in a cast.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Logs in as the admin of club 1001 and opens a home function by its label. */
    private <T extends Activity> T home(String function, Class<T> type) {
        // This login opens Main directly; the function is tapped by its label on the home screen.
        MainActivity main = start(MainActivity.class, app.login("13800000008"));
        tap(main, function);
        return open(main, type);
    }

    private ClubSettingActivity setting() {
        ClubSettingActivity setting = home("场地设置", ClubSettingActivity.class);
        TextView name = setting.findViewById(R.id.as_club_name);
        // Name, plan list and picture count are each waited for, since each is filled by its own
        // reply.
        until(() -> name.getText().length() > 0 && plans(setting).getItemCount() > 0
                && ((TextView) setting.findViewById(R.id.as_club_pic_count)).getText().length() > 0);
        return setting;
    }

    private static ClubPriceAdapter plans(ClubSettingActivity setting) {
        return (ClubPriceAdapter) ((RecyclerView) setting.findViewById(R.id.as_price_recyclerview)).getAdapter();
    }

    /** The billing scheme editor for the first plan row of the overview. */
    private static ClubPriceEditActivity editFirstPlan(ClubSettingActivity setting) {
        // The list is laid out by hand so findViewByPosition(0) returns a row whose edit button
        // can be clicked.
        RecyclerView list = laidOut((RecyclerView) setting.findViewById(R.id.as_price_recyclerview));
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cpi_edit).performClick();
        return open(setting, ClubPriceEditActivity.class);
    }

    /** The server's reply to a call made with the logged-in staff's token (form body for POST). */
    private JsonObject api(String method, String path, String form) throws IOException {
        // The call goes through HttpURLConnection with the staff token that UserUtil holds after
        // login.
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", UserUtil.getStaffToken());
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // A non-null form is sent as the UTF-8 URL-encoded body; a null form sends no body.
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failed call surfaces as an
        // IOException.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static byte[] read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * The page a Confirm* screen's WebView loaded. ClubUrl builds its addresses from AppConfig once, when first loaded
     * (by an earlier test with its own server), so the page is read by its path from this test's server.
     */
    private String page(PublicWebViewActivity screen, String path) throws IOException {
        // Only the path suffix of the loaded URL is checked, which ignores the host while still
        // tying the screen to the page requested.
        String url = shadowOf(screen.webview).getLastLoadedUrl();
        assertTrue(url, url.endsWith(path));
        return new String(read(app.server.baseUrl() + path), StandardCharsets.UTF_8);
    }

    // ---- jobs ----

    @Test
    public void job4_confirmSignUpInfoStepByStepThenSubmit() throws IOException {
        // The login comes first so the staff token and club are set; the confirm screens are then
        // started directly with no intent.
        start(MainActivity.class, app.login("13800000008"));
        ConfirmClubBasicInfoActivity basic = start(ConfirmClubBasicInfoActivity.class, null);
        assertTrue(page(basic, "HB/ClubApp/clubInfor.html?id=1001").contains("科技路88号2楼"));
        click(basic, R.id.ccb_next_step);
        ConfirmClubImageActivity image = open(basic, ConfirmClubImageActivity.class);
        String pictures = page(image, "HB/ClubApp/clubPic.html?id=1001");
        String src = pictures.substring(pictures.indexOf("src='") + 5, pictures.indexOf("'>", pictures.indexOf("src='")));
        // The scheme and host up to the first slash are replaced by this test's base URL, which
        // ends in a slash, so the path keeps a single slash.
        assertTrue(read(src.replaceFirst("^http://[^/]+/", app.server.baseUrl())).length > 0);
        click(image, R.id.ccb_next_step);
        ConfirmClubPriceActivity price = open(image, ConfirmClubPriceActivity.class);
        assertTrue(page(price, "customer/clubPrice.html?clubId=1001").contains("30.00元/小时"));
        CheckBox protocol = price.findViewById(R.id.ccp_protocol_check);
        // Checking then unchecking leaves the box cleared through the screen's own listener, so
        // the first complete tap must start nothing.
        protocol.setChecked(true);
        protocol.setChecked(false);
        click(price, R.id.ccp_complete);
        assertNull(started(price));
        protocol.setChecked(true);
        click(price, R.id.ccp_complete);
        ConfirmClubInfoSubmitActivity submit = open(price, ConfirmClubInfoSubmitActivity.class);
        click(submit, R.id.ccis_confirm);
        assertEquals(MainActivity.class.getName(), nextScreen(submit).getComponent().getClassName());
        // After submitting, the server's club status must be 1.
        assertEquals(1, api("GET", "club/detail", null).getAsJsonObject("value").get("status").getAsInt());
    }

    @Test
    public void job5_myClubShowsThePricePageReadOnly() throws IOException {
        start(MainActivity.class, app.login("13800000008"));
        MyClubActivity my = start(MyClubActivity.class, null);
        click(my, R.id.mc_table_price_rela);
        ConfirmClubPriceActivity price = open(my, ConfirmClubPriceActivity.class);
        // From My Club the price page is read-only: the confirm bar is gone and the update hint
        // shows.
        assertEquals(View.GONE, price.findViewById(R.id.ccp_confirm_linea).getVisibility());
        assertEquals(View.VISIBLE, price.findViewById(R.id.ccp_update_info_hint).getVisibility());
        String html = page(price, "customer/clubPrice.html?clubId=1001");
        assertTrue(html.contains("标准计费") && html.contains("36.00元/小时"));
    }

    @Test
    public void job44_overviewShowsTheClubItsOrdinaryPlansAndServices() {
        ClubSettingActivity setting = setting();
        assertEquals("星辰台球俱乐部", ((TextView) setting.findViewById(R.id.as_club_name)).getText().toString());
        assertEquals("广东省深圳市南山区", ((TextView) setting.findViewById(R.id.as_area)).getText().toString());
        assertEquals("10:00~00:00", ((TextView) setting.findViewById(R.id.as_opening_hours)).getText().toString());
        assertEquals("1/2", ((TextView) setting.findViewById(R.id.as_club_pic_count)).getText().toString());
        // only the ordinary scheme: getClubPrice sends isK8=0, so the K8 one is not listed here
        assertEquals(1, plans(setting).getItemCount());
        assertEquals("标准计费", plans(setting).getListItem(0).name);
        assertEquals(4, plans(setting).getListItem(0).tableCount);
        ServiceAdapter services = (ServiceAdapter) ((SocGridView) setting.findViewById(R.id.table_type_service)).getAdapter();
        // The services come from a separate reply, so their count is waited for on its own.
        until(() -> services.getCount() == 3);
        assertEquals("停车", services.getListItem(1).name);
    }

    @Test
    public void job45_editNameAndAreaIsSavedAndTheHoursKept() throws Exception {
        ClubSettingActivity setting = setting();
        click(setting, R.id.as_club_info_edit);
        ClubInformationSettingsActivity edit = open(setting, ClubInformationSettingsActivity.class);
        EditText name = edit.findViewById(R.id.cis_club_name);
        // the area lists are read from the city DB on a background thread, once the DB is filled from the assets
        until(() -> name.getText().length() > 0 && CityAreaDbUtil.getInstance().getCityAreas("440300").size() == 3);
        Thread.sleep(1000);
        name.setText("星辰台球旗舰店");
        click(edit, R.id.cis_area_layout);
        // Only the third wheel moves, to item 1; province and city stay as loaded.
        pick(edit, null, null, 1);
        assertEquals("广东省-深圳市-福田区", ((TextView) edit.findViewById(R.id.cis_area_tv)).getText().toString());
        click(edit, R.id.cis_commit);
        waitToast("修改成功");
        JsonObject club = api("GET", "club/detail", null).getAsJsonObject("value");
        assertEquals("星辰台球旗舰店", club.get("name").getAsString());
        assertEquals("440304", club.get("county").getAsString());
        assertEquals("福田区", club.get("countyDesc").getAsString());
        // The overview is reopened with its original intent; the opening hours must survive an
        // edit that changed only name and area.
        ClubSettingActivity overview = start(ClubSettingActivity.class, setting.getIntent());
        TextView hours = overview.findViewById(R.id.as_opening_hours);
        until(() -> hours.getText().length() > 0);
        assertEquals("10:00~00:00", hours.getText().toString());
    }

    @Test
    public void job45_areaTappedBeforeTheClubArrivesIsNoCrash() {
        ClubSettingActivity setting = setting();
        click(setting, R.id.as_club_info_edit);
        // The screen is only created, so its views exist but the club has not loaded; the area is
        // tapped in that state, and then the lifecycle runs on through visible.
        ActivityController<ClubInformationSettingsActivity> created = Robolectric.buildActivity(ClubInformationSettingsActivity.class, nextScreen(setting)).create();
        assertTrue(created.get().findViewById(R.id.cis_area_layout).performClick());
        created.start().resume().visible();
    }

    @Test
    public void job45_emptyNameShowsItsToast() throws IOException {
        ClubSettingActivity setting = setting();
        click(setting, R.id.as_club_info_edit);
        ClubInformationSettingsActivity edit = open(setting, ClubInformationSettingsActivity.class);
        EditText name = edit.findViewById(R.id.cis_club_name);
        until(() -> name.getText().length() > 0);
        // An empty name is refused in the app, so the server keeps the old name.
        name.setText("");
        click(edit, R.id.cis_commit);
        assertEquals("请填写球馆名称", toast());
        assertEquals("星辰台球俱乐部", api("GET", "club/detail", null).getAsJsonObject("value").get("name").getAsString());
    }

    @Test
    public void job46_toggleAServiceAndSave() throws IOException {
        ClubSettingActivity setting = setting();
        click(setting, R.id.service_edit);
        ClubServiceSettingsActivity services = open(setting, ClubServiceSettingsActivity.class);
        GridView grid = services.findViewById(R.id.table_type_service);
        until(() -> grid.getAdapter().getCount() == 3);
        // The grid is laid out so its cells exist for tap to find.
        laidOut(grid);
        tap(services, "无烟");
        click(services, R.id.cis_commit);
        waitToast("修改成功");
        JsonArray list = api("GET", "club/service", null).getAsJsonArray("value");
        // The third service, index 2, must now be open.
        assertEquals(1, list.get(2).getAsJsonObject().get("open").getAsInt());
    }

    @Test
    public void job47_newOrdinarySchemeNeedsItsWeekdayRangeThenIsCreated() throws IOException {
        ClubSettingActivity setting = setting();
        click(setting, R.id.as_add_plan);
        ClubPriceEditActivity edit = open(setting, ClubPriceEditActivity.class);
        ((EditText) edit.findViewById(R.id.bs_name)).setText("会员计费");
        // Two group rows are laid out; the second is the one whose period later reads "6,7".
        RecyclerView groups = laidOut((RecyclerView) edit.findViewById(R.id.bs_recyclerview_ordinary));
        View[] rows = {groups.getChildAt(0), groups.getChildAt(1)};
        // no end times yet: the toast, not a crash
        click(edit, R.id.bs_comfrim);
        assertEquals("请将最后的时段结束时间，设置为营业结束时间", toast());
        // Each group's first slot gets its end time from the picker and then a price: 28 for the
        // first group and 38 for the second.
        for (int g = 0; g < 2; g++) {
            View group = rows[g];
            RecyclerView slots = laidOut((RecyclerView) group.findViewById(R.id.cprdi_recyclerview));
            View slot = slots.getLayoutManager().findViewByPosition(0);
            slot.findViewById(R.id.bsi_end_layout).performClick();
            pick(edit, 99); // the last end time: closing time
            ((EditText) slot.findViewById(R.id.bsi_price)).setText(g == 0 ? "28" : "38");
        }
        click(edit, R.id.bs_comfrim);
        // no weekday range yet: the toast, and nothing is sent
        assertEquals("请设置工作日和节假日时间", toast());
        // After the refusal the confirm button is still enabled, so it can be tapped again once
        // the range is set.
        assertTrue(edit.findViewById(R.id.bs_comfrim).isEnabled());
        rows[0].findViewById(R.id.cpedi_setting).performClick();
        // Confirming with no positions accepts the picker's defaults for the first group's weekday
        // range.
        pick(edit);
        click(edit, R.id.bs_comfrim);
        Intent associate = nextScreen(edit);
        assertEquals(AssociatedTableActivity.class.getName(), associate.getComponent().getClassName());
        JsonArray schemes = api("GET", "club/price/1001?isK8=0", null).getAsJsonArray("value");
        // The new scheme is listed second, after the existing one, and its priceId must match the
        // one passed to the link screen.
        JsonObject created = schemes.get(1).getAsJsonObject();
        assertEquals(associate.getStringExtra("priceId"), created.get("priceId").getAsString());
        assertEquals("会员计费", created.get("name").getAsString());
        JsonObject holiday = created.getAsJsonArray("prices").get(1).getAsJsonObject();
        assertEquals("6,7", holiday.get("period").getAsString());
        assertEquals(38, holiday.getAsJsonArray("detail").get(0).getAsJsonObject().get("originalPrice").getAsInt());
    }

    @Test
    public void job48_k8SchemeOpensItsLinkedTables() {
        ClubSettingActivity setting = setting();
        click(setting, R.id.as_add_plan);
        ClubPriceEditActivity edit = open(setting, ClubPriceEditActivity.class);
        ((CheckBox) edit.findViewById(R.id.bs_k8_check)).setChecked(true);
        RecyclerView k8 = edit.findViewById(R.id.bs_k8_recyclerview);
        // The K8 list loads after the box is checked, so its single row is waited for before
        // confirming.
        until(() -> k8.getAdapter() != null && k8.getAdapter().getItemCount() == 1);
        ((EditText) edit.findViewById(R.id.bs_name)).setText("K8积分赛");
        click(edit, R.id.bs_comfrim);
        Intent intent = nextScreen(edit);
        assertTrue(intent.getBooleanExtra("isMatchRating", false));
        assertEquals("3002", intent.getStringExtra("priceId"));
        AssociatedTableActivity tables = start(AssociatedTableActivity.class, intent);
        GridView grid = tables.findViewById(R.id.at_gv);
        until(() -> grid.getAdapter().getCount() == 2);
        // The link screen lists two tables, and the first has number 9.
        assertEquals(9, ((ClubNewTableEntity) grid.getAdapter().getItem(0)).number);
    }

    @Test
    public void job49_deleteASchemeAfterConfirming() throws IOException {
        ClubPriceEditActivity edit = editFirstPlan(setting());
        click(edit, R.id.bs_delect);
        // The delete asks first; tapping the dialog's confirm text sends it.
        tap(edit, "确认");
        until(() -> "删除成功".equals(toast()) && edit.isFinishing());
        // No ordinary scheme is left on the server.
        assertEquals(0, api("GET", "club/price/1001?isK8=0", null).getAsJsonArray("value").size());
    }

    @Test
    public void job50_linkAScannedTableToAScheme() throws IOException {
        ClubPriceEditActivity edit = editFirstPlan(setting());
        click(edit, R.id.bs_comfrim);
        AssociatedTableActivity tables = open(edit, AssociatedTableActivity.class);
        GridView grid = tables.findViewById(R.id.at_gv);
        // The scheme starts with 5 linked tables.
        until(() -> grid.getAdapter().getCount() == 5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (String code : new String[]{"7006", "7001"}) {
            laidOut(grid);
            // The last grid child is the cell that opens the scanner; the grid is laid out again
            // each round because the list changes.
            grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ati_add).performClick();
            Intent scan = nextScreen(tables);
            QrCodeScanActivity scanner = start(QrCodeScanActivity.class, scan);
            ((ZBarView) scanner.findViewById(R.id.zxingview)).deliverScanResult("tableId=" + code);
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric does not pass the scanner's result back to the caller by itself, so it
            // is handed over with the request intent.
            shadowOf(tables).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        }
        // 7006 was checked and added; 7001 was already listed
        assertEquals("该球台已存在列表中", toast());
        // Only the new table is added, so the count goes from 5 to 6.
        until(() -> grid.getAdapter().getCount() == 6);
        click(tables, R.id.btn);
        until(() -> tables.isFinishing());
        JsonArray linked = api("GET", "club/table/price?priceId=3001&isK8=0", null).getAsJsonArray("value");
        // After saving, the server has 5 tables on scheme 3001, with the new one last.
        assertEquals(5, linked.size());
        assertEquals("7006", linked.get(4).getAsJsonObject().get("tableId").getAsString());
    }

    @Test
    public void job51_issueCouponsAnUnregisteredPhoneTurnsOrange() throws IOException {
        PreferentialSettingsActivity preferential = home("赠送规则", PreferentialSettingsActivity.class);
        // Each layout is clicked again until its popup is showing, then the popup's first option
        // is picked.
        for (int id : new int[]{R.id.ps_type_layout, R.id.ps_descount_layout, R.id.ps_date_layout}) {
            ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
            until(() -> {
                preferential.findViewById(id).performClick();
                return shadow.getLatestPopupWindow() != null && shadow.getLatestPopupWindow().isShowing();
            });
            ListView options = (ListView) shadow.getLatestPopupWindow().getContentView();
            options.performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("台费折扣券", ((TextView) preferential.findViewById(R.id.ps_type)).getText().toString());
        click(preferential, R.id.ps_commit);
        SettingTargetingActivity target = open(preferential, SettingTargetingActivity.class);
        ViewGroup rows = target.findViewById(R.id.st_lv);
        // Adding a user gives a second row, so row 0 and row 1 each hold a phone field.
        click(target, R.id.st_add_user);
        EditText registered = rows.getChildAt(0).findViewById(R.id.sti_phone);
        EditText unknown = rows.getChildAt(1).findViewById(R.id.sti_phone);
        // Entering an unregistered number raises its toast, and the field's background switches to
        // the orange drawable resource.
        unknown.setText("13900000009");
        until(() -> "用户13900000009尚未注册K8，无法发放优惠券".equals(toast()));
        assertEquals(R.drawable.bg_fill_white_orange_xml_2dc, shadowOf(unknown.getBackground()).getCreatedFromResId());
        registered.setText("13900000001");
        // Once a registered number is entered, that row's background goes back to the other
        // drawable.
        until(() -> shadowOf(registered.getBackground()).getCreatedFromResId() == R.drawable.bg_fill_white_cacaca_xml_2dc);
        click(target, R.id.st_commit);
        // Commit is refused while the unknown number's row remains; deleting that row lets the
        // second commit through.
        assertEquals("手机号码不存在", toast());
        rows.getChildAt(1).findViewById(R.id.sti_delect).performClick();
        click(target, R.id.st_commit);
        SetSuccessActivity done = open(target, SetSuccessActivity.class);
        assertEquals("台费折扣券发放成功", ((TextView) done.findViewById(R.id.ss_tv)).getText().toString());
        // The coupon list is grouped; the first group's first entry must be the registered number.
        JsonObject day = api("GET", "club/coupon/list", null).getAsJsonObject("value").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("13900000001", day.getAsJsonArray("list").get(0).getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void job52_couponHistoryListsTheIssuedCoupons() throws IOException {
        PreferentialSettingsActivity preferential = home("赠送规则", PreferentialSettingsActivity.class);
        // A coupon is granted through the API before history opens, so the list has an entry to
        // show.
        api("POST", "club/coupon/grant", "userMobiles=13900000002&type=DrinkDiscount&discount=0.8&validDay=30");
        click(preferential, R.id.toolbar_menu);
        HistoricalRecordActivity history = open(preferential, HistoricalRecordActivity.class);
        View list = history.findViewById(R.id.refresh_recyclerview);
        until(() -> find(laidOut(list), "13900000002") != null);
        assertNotNull(find(list, "酒水折扣券"));
        // The issue date shows as today's month and day in the screen's format.
        assertNotNull(find(list, new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date())));
        assertEquals(View.GONE, history.findViewById(R.id.empty_img).getVisibility());
    }

    @Test
    public void job66_pickAPictureFromTheGalleryAndUploadIt() throws Exception {
        ClubInformationSettingsActivity edit = editWithAPictureFromTheGallery();
        click(edit, R.id.cis_commit);
        waitToast("修改成功");
        JsonArray saved = api("GET", "club/picture", null).getAsJsonArray("value");
        // Three pictures are saved, and the newest one, index 2, must be fetchable from this
        // server.
        assertEquals(3, saved.size());
        String url = saved.get(2).getAsJsonObject().get("imgUrl").getAsString();
        assertTrue(read(url.replaceFirst("^http://[^/]+/", app.server.baseUrl())).length > 0);
    }

    @Test
    public void job66_commitCanBeTappedAgainWhenTheUploadTokenRequestFails() throws Exception {
        ClubInformationSettingsActivity edit = editWithAPictureFromTheGallery();
        // Stopping the server makes the upload-token request fail, and the commit button must
        // become tappable again afterwards.
        app.server.stop();
        click(edit, R.id.cis_commit);
        until(() -> edit.findViewById(R.id.cis_commit).isEnabled());
    }

    /** The club's info screen with a picture chosen from the gallery, not yet uploaded. */
    private ClubInformationSettingsActivity editWithAPictureFromTheGallery() throws Exception {
        ClubSettingActivity setting = setting();
        click(setting, R.id.as_club_info_edit);
        ClubInformationSettingsActivity edit = open(setting, ClubInformationSettingsActivity.class);
        GridView pictures = edit.findViewById(R.id.cis_pic_gv);
        // The picture grid has three cells before the upload; position 2 opens the chooser, whose
        // intent carries size 7.
        until(() -> pictures.getAdapter().getCount() == 3);
        pictures.performItemClick(null, 2, 2);
        Intent choose = nextScreen(edit);
        assertEquals(7, choose.getIntExtra("size", 0));
        // the gallery: one picture in the media store
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), read(app.server.baseUrl() + "seed/club1001-1.png"));
        gallery = photo.getPath();
        // The provider is registered under the "media" authority that MediaStore queries use.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage and the read permission are set before the chooser starts, so it can
        // query the store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ChoiceImageActivity choice = start(ChoiceImageActivity.class, choose);
        GridView grid = choice.findViewById(R.id.choice_image_grid);
        // The chooser grid shows two cells; child 1 is checked, and the preview label then counts
        // one of 7.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        laidOut(grid).getChildAt(1).findViewById(R.id.cii_check).performClick();
        assertEquals("预览1/7", ((TextView) choice.findViewById(R.id.btn_preview)).getText().toString());
        click(choice, R.id.btn_confirm);
        // The chooser finishes with result code 6, and that result is handed back to the edit
        // screen by hand.
        assertEquals(6, shadowOf(choice).getResultCode());
        shadowOf(edit).receiveResult(choose, 6, shadowOf(choice).getResultIntent());
        // The edit grid grows to four cells, with the chosen picture not yet uploaded.
        assertEquals(4, pictures.getAdapter().getCount());
        return edit;
    }

    @Test
    public void job66_confirmWithNothingChosenShowsItsHint() {
        // Started directly with nothing chosen, confirm must only show the hint toast.
        ChoiceImageActivity choice = start(ChoiceImageActivity.class, new Intent().putExtra("size", 9).putExtra("isChoiceRepeat", true));
        click(choice, R.id.btn_confirm);
        assertEquals(choice.getString(R.string.have_not_choice_image_hint), toast());
    }

    @Test
    public void job67_tapTheClubPictureToZoomItFullScreen() {
        ClubSettingActivity setting = setting();
        click(setting, R.id.as_club_pic);
        ZoomImageViewActivity zoom = open(setting, ZoomImageViewActivity.class);
        assertEquals("1/2", ((TextView) zoom.findViewById(R.id.image_index)).getText().toString());
        android.support.v4.view.ViewPager pager = zoom.findViewById(R.id.HackyViewPager);
        // Paging to the second image must update the index label to match.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", ((TextView) zoom.findViewById(R.id.image_index)).getText().toString());
    }
}
