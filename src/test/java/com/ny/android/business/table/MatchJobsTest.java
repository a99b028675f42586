package com.ny.android.business.table;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.activity.TableManagerActivity;
import com.ny.android.business.table.activity.SelectOperationActivity;
import com.ny.android.business.table.activity.TableDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.clickText;
import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertEquals;

/** K8 rating matches (issue 10): jobs 15-20, from the table grid's K8 cell (table 9, bill 9501) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.server.stop();
    }

    @Test
    public void job15_k8CellOffersTheMatchActions() {
        SelectOperationActivity select = select();
        System.out.println("XX " + texts(select.getWindow().getDecorView()));
        click(select, R.id.ending_challenge);
        Intent detail = next(select);
        System.out.println("XX " + detail.getExtras());
    }

    /** Logs the manager in, opens 台面管理 from the home grid and taps the open K8 table's cell. */
    private SelectOperationActivity select() {
        MainActivity main = app.main("13800000005");
        RecyclerView grid = main.findViewById(R.id.header_main_permissions);
        until(() -> texts(grid).contains("台面管理"));
        clickText(main, "台面管理");
        TableManagerActivity tables = start(TableManagerActivity.class, next(main));
        until(() -> texts(tables.getWindow().getDecorView()).contains("球友小明"));
        clickText(tables, "球友小明");
        return start(SelectOperationActivity.class, next(tables));
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
