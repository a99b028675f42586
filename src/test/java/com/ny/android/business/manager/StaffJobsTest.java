/*
 * Plays the manager's staff jobs under Robolectric: listing staff by role, adding an employee,
 * moving one to another post, marking one resigned and adding a cashier account. The staff screen
 * is reached from the main screen's function grid and read back through shown, which lays the list
 * out and turns its role groups into one string, so each check compares the whole list. When a
 * child screen finishes, its result is handed back to the staff screen by hand with receiveResult,
 * and the later checks wait for the list string to change.
 */
package com.ny.android.business.manager;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.activity.AddEmployeeActivity;
import com.ny.android.business.manager.activity.StaffManagementActivity;
import com.ny.android.business.setting.activity.CashierAddAndModifyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

/** Jobs 32–36: the club's staff, seen and changed by the manager of club 1001 (13800000005). */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    @Test
    public void job32_staffAreListedByRole() {
        StaffManagementActivity staff = openStaff(app.main("13800000005"));
        // Three role groups in order, each with one person.
        assertEquals("店长:李店长 收银员:王收银 服务员:赵服务", shown(staff));
    }

    @Test
    public void job33_addEmployee() {
        StaffManagementActivity staff = openStaff(app.main("13800000005"));
        clickText(staff, "新增员工");
        // The intent is taken straight from the shadow and kept, so the same one can be matched
        // when the add screen's result is delivered.
        Intent intent = shadowOf(staff).getNextStartedActivity();
        AddEmployeeActivity add = start(AddEmployeeActivity.class, intent);
        type(add, R.id.ce_name, "孙新人");
        // A three-digit phone number is refused; the cashier role is picked before either commit.
        type(add, R.id.ce_phone, "123");
        add.findViewById(R.id.ce_cahier).performClick();
        click(add, R.id.ae_commit);
        assertEquals("请正确填写手机号码", toast());
        type(add, R.id.ce_phone, "13800000020");
        click(add, R.id.ae_commit);
        until(add::isFinishing);
        assertEquals("添加成功", toast());
        // The add screen was started apart from the staff screen, so its result code is handed
        // back by hand for the list to reload.
        shadowOf(staff).receiveResult(intent, shadowOf(add).getResultCode(), null);
        // The new person joins the cashier group, after the existing cashier.
        until(() -> shown(staff).contains("王收银,孙新人"));
    }

    @Test
    public void job34_changeEmployeesPost() {
        StaffManagementActivity staff = openStaff(app.main("13800000005"));
        clickText(staff, "王收银");
        // Tapping a name opens a popup menu, and the post change opens a second popup, so popup is
        // read again for each step.
        clickText(popup(), "调动岗位");
        clickText(popup(), "服务员");
        // The cashier group disappears once its only member moves, and the waiter group then lists
        // the moved person first.
        until(() -> shown(staff).equals("店长:李店长 服务员:王收银,赵服务"));
    }

    @Test
    public void job35_markEmployeeResigned() {
        StaffManagementActivity staff = openStaff(app.main("13800000005"));
        clickText(staff, "赵服务");
        clickText(popup(), "员工离职");
        // The resignation asks for confirmation in a MaterialDialog, whose text must name the
        // chosen employee.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().contains("赵服务"));
        // Pressing the positive button confirms, after which the waiter group disappears from the
        // list.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        until(() -> shown(staff).equals("店长:李店长 收银员:王收银"));
    }

    /** Nothing in the tree starts this screen (CashiersAdapter is never created), so it is started with its extras. */
    @Test
    public void job36_addCashierAccount() {
        MainActivity main = app.main("13800000005");
        CashierAddAndModifyActivity add = start(CashierAddAndModifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashierAddAndModifyActivity.class).putExtra("type", 0));
        type(add, R.id.caau_name, "周收银");
        type(add, R.id.caau_phone, "13800000021");
        type(add, R.id.caau_password, "abc");
        add.findViewById(R.id.radioButton_cashier).performClick();
        // A three-character password fails the length check; the six-character one typed next
        // passes.
        click(add, R.id.caau_confirm);
        assertEquals(add.getString(R.string.please_set_limit_length_pwd), toast());
        type(add, R.id.caau_password, "abc123");
        click(add, R.id.caau_confirm);
        until(add::isFinishing);
        // On success the screen must finish with result code 1.
        assertEquals(1, shadowOf(add).getResultCode());
        // A fresh staff screen opened from main must list the new cashier after the existing one.
        assertEquals("店长:李店长 收银员:王收银,周收银 服务员:赵服务", shown(openStaff(main)));
    }

    /** Taps home function 4 (员工管理) and waits for the staff list. */
    private static StaffManagementActivity openStaff(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.header_main_permissions);
        // The home grid must have items before its label can be found by text.
        until(() -> grid.getAdapter().getItemCount() > 0);
        clickText(main, "员工管理");
        Intent intent = next(main);
        // The intent's target is checked before it is started, so a tap that opened some other
        // screen fails here.
        assertEquals(StaffManagementActivity.class.getName(), intent.getComponent().getClassName());
        StaffManagementActivity staff = start(StaffManagementActivity.class, intent);
        until(() -> !shown(staff).isEmpty());
        return staff;
    }

    /** What the list shows: "group:name,name" per role group. */
    private static String shown(StaffManagementActivity staff) {
        ListView list = staff.findViewById(R.id.sm_lv);
        // The list is laid out first so that it and each group's grid have child views to read;
        // only laid-out rows are counted.
        layout(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View group = list.getChildAt(i);
            // Groups are separated by spaces and the names within a group by commas, giving
            // strings such as role:name,name.
            out.append(i == 0 ? "" : " ").append(((TextView) group.findViewById(R.id.smi_title)).getText()).append(':');
            GridView grid = group.findViewById(R.id.smi_gv);
            for (int j = 0; j < grid.getChildCount(); j++) {
                out.append(j == 0 ? "" : ",").append(((TextView) grid.getChildAt(j).findViewById(R.id.smii_title)).getText());
            }
        }
        return out.toString();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void layout(ViewGroup view) {
        // Runs pending main-looper work, then measures and lays out at a fixed 1080 by 1920, so
        // the list rows and their grids become child views.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
