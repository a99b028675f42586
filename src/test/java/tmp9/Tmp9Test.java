package tmp9;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.activity.TableManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.until;

@RunWith(RobolectricTestRunner.class)
public class Tmp9Test {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    static void dump(View view, String ind) {
        String t = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        String id = "";
        try { if (view.getId() > 0) id = view.getResources().getResourceEntryName(view.getId()); } catch (Exception e) {}
        System.out.println(ind + view.getClass().getSimpleName() + " " + id + (view.getVisibility() == View.VISIBLE ? "" : " [hidden]") + t);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), ind + "  ");
    }

    @Test
    public void t() {
        MainActivity main = start(MainActivity.class, app.login("13800000002"));
        RecyclerView grid = main.findViewById(R.id.header_main_permissions);
        until(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        grid.getChildAt(2).performClick();
        TableManagerActivity tables = start(TableManagerActivity.class, next(main));
        try { until(() -> false); } catch (Throwable e) {}
        dump(tables.getWindow().getDecorView(), "");
    }
}
