/*
 * Drives the account, withdrawal and settings screens under Robolectric. Each test logs in through
 * the real login screens and then starts each activity with the intent the previous one launched.
 * Data the screens should show is seeded by calling the server's HTTP API directly with the
 * logged-in staff token (cashIncome, withdraw). Results are checked both on screen and by reading
 * them back from the API. Replies arrive on OkHttp threads and only show once the main looper
 * runs, so assertions on loaded data wait through AppRun.until. Each test stops its own server
 * afterwards.
 */
package com.ny.android.business.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.account.activity.AccountActivity;
import com.ny.android.business.account.activity.AccountMsgListActivity;
import com.ny.android.business.account.activity.AllMonthTurnoverActivity;
import com.ny.android.business.account.activity.CashierMoneyRecordActivity;
import com.ny.android.business.account.activity.ClubDaysSalesIncomesActivity;
import com.ny.android.business.account.activity.ClubMonthsSalesIncomesActivity;
import com.ny.android.business.account.activity.ClubOneDaysSalesIncomesActivity;
import com.ny.android.business.account.activity.WithdrawalConfirmActivity;
import com.ny.android.business.account.activity.WithdrawalRecordActivity;
import com.ny.android.business.account.activity.WithdrawalSuccessfulActivity;
import com.ny.android.business.account.activity.WithdrawalWaitSettledActivity;
import com.ny.android.business.login.activity.LoginSelectClubActivity;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.setting.activity.ManagementBankCardActivity;
import com.ny.android.business.setting.activity.SettingActivity;
import com.ny.android.business.setting.activity.WithdrawAccountManagerActivity;
import com.ny.android.business.setting.activity.WithdrawalPasswordModifyActivity;
import com.ny.android.business.util.UserUtil;
import com.view.photopicker.PhotoPickerActivity;
import com.zalneto.android.core.util.StringUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.YearMonth;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.type;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh AppRun, and
     * with it its own server and AppConfig addresses.
     */
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    @Test
    public void job37_overviewShowsIncomeBalanceAndTurnover() throws Exception {
        // Row 1 is the second club in the selection list; see boss.
        boss(1);
        cashIncome(2500);
        AccountActivity account = start(AccountActivity.class, new Intent());
        // The wait covers both fields before any assertion reads them; the turnover field is only
        // required to be non-empty here and is compared exactly below.
        until(() -> price(2500).equals(text(account, R.id.account_wait_settle_amount))
                && !text(account, R.id.total_sale_payment_main_amount).isEmpty());
        assertEquals(price(2500), text(account, R.id.account_total_sale_income));
        assertEquals(price(2500), text(account, R.id.total_sale_payment_main_amount));
    }

    @Test
    public void job38_monthThenDayThenTheDaysPaidOrders() throws Exception {
        boss(1);
        String orderNo = cashIncome(2500);
        AccountActivity account = start(AccountActivity.class, new Intent());
        until(() -> price(2500).equals(text(account, R.id.account_total_sale_income)));
        click(account, R.id.account_total_sale_income_rela);
        ClubMonthsSalesIncomesActivity months = start(ClubMonthsSalesIncomesActivity.class, next(account));
        until(() -> price(2500).equals(text(months, R.id.ti_total_income)));
        // The month row is found by YearMonth.now().toString(), the yyyy-MM form, so the payment
        // seeded moments ago falls in that month; the day row uses LocalDate's yyyy-MM-dd form the
        // same way.
        ClubDaysSalesIncomesActivity days = start(ClubDaysSalesIncomesActivity.class, open(months, YearMonth.now().toString()));
        ClubOneDaysSalesIncomesActivity day = start(ClubOneDaysSalesIncomesActivity.class, open(days, LocalDate.now().toString()));
        until(() -> find(day, orderNo) != null);
    }

    @Test
    public void job39_monthlyTurnover() throws Exception {
        boss(1);
        cashIncome(2500);
        AccountActivity account = start(AccountActivity.class, new Intent());
        until(() -> price(2500).equals(text(account, R.id.total_sale_payment_main_amount)));
        click(account, R.id.total_sale_payment_main_rela);
        AllMonthTurnoverActivity turnover = start(AllMonthTurnoverActivity.class, next(account));
        assertEquals(price(2500), text(turnover, R.id.tmpm_total_percent_money));
        View month = shown(turnover, YearMonth.now().toString());
        // The amount is looked for only under the month label's parent, so it must sit in that
        // month's row rather than anywhere on the screen.
        assertNotNull(find((View) month.getParent(), price(2500)));
    }

    @Test
    public void job40_commissionRecordsOfTheCashier() {
        app.login("13800000002");
        AccountActivity account = start(AccountActivity.class, new Intent());
        click(account, R.id.total_sale_payment_main_rela);
        AllMonthTurnoverActivity turnover = start(AllMonthTurnoverActivity.class, next(account));
        shadowOf(turnover).clickMenuItem(0);
        CashierMoneyRecordActivity records = start(CashierMoneyRecordActivity.class, next(turnover));
        // The search climbs from the matching text through its ancestors until one contains the
        // mark view, which is the row to check.
        View row = shown(records, "10月提成已打款");
        while (row.findViewById(R.id.psmri_mark) == null) row = (View) row.getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.psmri_mark).getVisibility());
    }

    @Test
    public void job41_withdrawLowersTheBalance() throws Exception {
        boss(0);
        cashIncome(2500);
        // The balance is read from the API before any screen opens, so the expected figure on the
        // settle screen and the final check share one base.
        double before = balance();
        AccountActivity account = start(AccountActivity.class, new Intent());
        click(account, R.id.account_wait_settle_amount_rela);
        WithdrawalWaitSettledActivity settle = start(WithdrawalWaitSettledActivity.class, next(account));
        until(() -> price(before).equals(text(settle, R.id.aws_wait_settle_amount)));
        // Three attempts in order: an empty amount and 1500 are each refused with their own toast,
        // and only 1000 opens the confirm screen.
        type(settle, R.id.aws_withdrawal_amount, "");
        click(settle, R.id.aws_withdrawal);
        assertEquals(settle.getString(R.string.withdrawal_please_input_right_amount), toast());
        type(settle, R.id.aws_withdrawal_amount, "1500");
        click(settle, R.id.aws_withdrawal);
        assertEquals(settle.getString(R.string.withdrawal_amount_hint), toast());
        type(settle, R.id.aws_withdrawal_amount, "1000");
        click(settle, R.id.aws_withdrawal);
        WithdrawalConfirmActivity confirm = start(WithdrawalConfirmActivity.class, next(settle));
        until(() -> "6222020200012345678".equals(text(confirm, R.id.wc_cardno)));
        type(confirm, R.id.wc_withdrawal_password, "123456");
        click(confirm, R.id.wc_confirm);
        assertEquals(WithdrawalSuccessfulActivity.class.getName(), next(confirm).getComponent().getClassName());
        // The balance must fall by exactly the withdrawn 1000; the 0.001 delta only absorbs double
        // rounding.
        assertEquals(before - 1000, balance(), 0.001);
    }

    @Test
    public void job42_withdrawalRecords() throws Exception {
        boss(0);
        cashIncome(2500);
        // The withdrawal is made through the API first, so its record already exists when the
        // records screen loads.
        withdraw("1000", "123456");
        WithdrawalWaitSettledActivity settle = start(WithdrawalWaitSettledActivity.class, new Intent());
        shadowOf(settle).clickMenuItem(0);
        WithdrawalRecordActivity records = start(WithdrawalRecordActivity.class, next(settle));
        shown(records, "1000.00");
        assertNotNull(find(records, "中国工商银行 (尾号5678)"));
    }

    @Test
    public void job43_messagesListedClearedAndOpenTheirScreen() throws Exception {
        // Main is started before the withdrawal so that the message the withdrawal creates is what
        // the unread badge leads to.
        MainActivity main = start(MainActivity.class, boss(0));
        withdraw("10", "123456");
        click(main, R.id.m_unread_count_layout);
        AccountMsgListActivity messages = start(AccountMsgListActivity.class, next(main));
        Intent target = open(messages, "提现申请已提交");
        assertEquals(WithdrawalRecordActivity.class.getName(), target.getComponent().getClassName());
        // Opening a message must leave no unread messages on the server; the count is read from
        // the API rather than the badge.
        assertEquals(0, json(get("message/clubmessage/count/unread")).get("value").getAsInt());
    }

    @Test
    public void job56_bossSetsTheClubBankAccount() throws Exception {
        MainActivity main = start(MainActivity.class, boss(1));
        SettingActivity setting = start(SettingActivity.class, open(main, "设置"));
        click(setting, R.id.setting_manager_withdraw_account_linea);
        Intent intent = next(setting);
        WithdrawAccountManagerActivity manager = start(WithdrawAccountManagerActivity.class, intent);
        fillBankCard(manager);
        click(manager, R.id.wam_submit);
        until(() -> "提现账户设置成功".equals(toast()));
        // The same intent is used again, so the second screen can only show the card number by
        // loading the saved account from the server.
        WithdrawAccountManagerActivity again = start(WithdrawAccountManagerActivity.class, intent);
        until(() -> "6228480012345678".equals(text(again, R.id.edit_bank_account_id)));
    }

    @Test
    public void job56_staffCommissionAccountUploadsIdPhotos() throws Exception {
        app.login("13800000002");
        // as the CommissionsAccountSubmit message opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawAccountManagerActivity.class).putExtra("isWithdraw", false);
        WithdrawAccountManagerActivity manager = start(WithdrawAccountManagerActivity.class, intent);
        fillBankCard(manager);
        type(manager, R.id.wam_identity_card_no, "440301199001011234");
        // These bytes are arbitrary; the test only needs them to come back unchanged from the
        // server.
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        for (int side : new int[]{R.id.wam_id_card_front, R.id.wam_id_card_back}) {
            click(manager, side);
            PhotoPickerActivity picker = start(PhotoPickerActivity.class, next(manager));
            File file = File.createTempFile("idcard", ".png");
            Files.write(file.toPath(), photo);
            // success hands the file path back to the caller as if the user had picked it, once
            // for each side of the card.
            picker.success(file.getPath());
        }
        click(manager, R.id.wam_submit);
        until(() -> "提交成功，请等待审核".equals(toast()));
        JsonObject account = json(get("clubaccount/commissions/withdrawal/account?staffId=2001")).getAsJsonObject("value");
        assertEquals(1, account.get("auditStatus").getAsInt());
        // The stored front image URL is fetched and compared byte for byte with what was written,
        // so the upload must carry the file unchanged.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(account.get("frontImgUrl").getAsString()).build()).execute().body().bytes();
        assertArrayEquals(photo, served);
    }

    @Test
    public void job57_setTheWithdrawalPasswordWithTheSmsCode() throws Exception {
        MainActivity main = start(MainActivity.class, boss(0));
        SettingActivity setting = start(SettingActivity.class, open(main, "设置"));
        click(setting, R.id.setting_manager_withdraw_pass_linea);
        WithdrawalPasswordModifyActivity modify = start(WithdrawalPasswordModifyActivity.class, next(setting));
        View code = modify.findViewById(R.id.wpm_get_verification_code);
        until(() -> {
            // The code button is tapped only while enabled, and the loop repeats until the success
            // toast shows, so a tap that did not take is retried.
            if (code.isEnabled()) code.performClick();
            return modify.getString(R.string.get_verification_code_success).equals(toast());
        });
        type(modify, R.id.wpm_verification_code, app.server.lastSmsCode("13800000006"));
        type(modify, R.id.wpm_withdrawal_password, "654321");
        click(modify, R.id.btn_submit);
        until(modify::isFinishing);
        // Status 0 from a withdrawal made with the new password proves the server stored it.
        assertEquals(0, json(withdraw("1", "654321")).get("status").getAsInt());
    }

    @Test
    public void job59_bankCardShowsBankTailAndType() {
        boss(0);
        ManagementBankCardActivity card = start(ManagementBankCardActivity.class, new Intent());
        until(() -> "中国工商银行".equals(text(card, R.id.tv_bankName)));
        assertEquals("尾号 5678 ", text(card, R.id.tv_bankTailnumber));
        assertEquals("储蓄卡", text(card, R.id.tv_type));
        assertNotNull(((ImageView) card.findViewById(R.id.img_bank)).getDrawable());
    }

    /** Logs the boss 13800000006 in to the club of the given row (0 = 1001, 1 = 1002); returns the Main intent. */
    private Intent boss(int row) {
        // The boss login opens club selection; the wait needs both rows before one is tapped.
        LoginSelectClubActivity select = start(LoginSelectClubActivity.class, app.login("13800000006"));
        ListView list = select.findViewById(R.id.listview);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The row index serves as both position and id.
        list.performItemClick(list.getChildAt(row), row, row);
        return next(select);
    }

    /** Picks 中国农业银行 from the bank drop-down and fills branch, card number and holder. */
    private static void fillBankCard(WithdrawAccountManagerActivity manager) {
        // The visible submit button is taken as the sign that the form has loaded and can be
        // filled.
        until(() -> manager.findViewById(R.id.wam_submit).isShown());
        click(manager, R.id.wam_bank_name_layout);
        // The bank drop-down is a popup window; item 1 of its list is picked with a null view, and
        // the screen then reads the choice from the position.
        ListView banks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        banks.performItemClick(null, 1, 1);
        type(manager, R.id.edit_open_account_bank, "深圳福田支行");
        type(manager, R.id.edit_bank_account_id, "6228480012345678");
        type(manager, R.id.edit_bank_user_name, "张大山");
    }

    /** A cash payment taken for the logged-in club: a QR order for the amount, paid offline. Returns its order number. */
    private String cashIncome(double amount) throws Exception {
        // Order of calls: create a QR for the amount, analyse the QR to get a token, create the
        // order from the token, then pay it offline. String.valueOf(2500.0) sends "2500.0".
        String qr = json(post("order/create/scan/qr", "tableAmount", String.valueOf(amount))).get("value").getAsString();
        String token = json(get("appconfig/qrcode/analysis?qrcode=" + qr)).getAsJsonObject("value").getAsJsonObject("param").get("token").getAsString();
        String orderNo = json(post("order/create", "token", token)).getAsJsonObject("value").get("orderNo").getAsString();
        post("order/pay/offline", "orderNo", orderNo, "amount", String.valueOf(amount));
        return orderNo;
    }

    private String withdraw(String amount, String pwd) throws Exception {
        return post("account/club/withdraw", "amount", amount, "pwd", pwd);
    }

    private double balance() throws Exception {
        return json(get("account/club/account")).getAsJsonObject("value").get("balance").getAsDouble();
    }

    private String get(String path) throws Exception {
        return call(new Request.Builder().url(app.server.baseUrl() + path));
    }

    private String post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // The varargs must come as name, value pairs; each step reads form[i] as the name and
        // form[i + 1] as its value.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        return call(new Request.Builder().url(app.server.baseUrl() + path).post(body.build()));
    }

    private static String call(Request.Builder request) throws Exception {
        // Every call uses a new OkHttpClient and sends the staff token that UserUtil holds after
        // login, so seeding runs as the logged-in user.
        return new OkHttpClient().newCall(request.header("Authorization", UserUtil.getStaffToken()).build()).execute().body().string();
    }

    private static JsonObject json(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    private static String price(double amount) {
        // The app's own formatter is used so the expected text matches the screen's price format.
        return StringUtil.formatPriceStr(amount);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a shown TextView with the text. */
    private static View shown(Activity activity, String text) {
        View[] v = new View[1];
        until(() -> (v[0] = find(activity, text)) != null);
        return v[0];
    }

    /** Taps the row showing the text, and returns the screen it opened. */
    private static Intent open(Activity activity, String text) {
        View row = shown(activity, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return next(activity);
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // isShown needs the view and every ancestor to be visible, so text in hidden rows is not
        // matched.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
