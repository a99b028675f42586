/*
 * Drives the K8 rating-match screens reached from the table grid: the operations list, the match
 * detail and ending a game, keeping and changing the score, reporting an abnormal match, and
 * uploading a recording. select walks from login to table management, then to the K8 tab and the
 * occupied cell, and waits until the operations screen has its gameId. get reads server state over
 * OkHttp with the staff token, so results can be checked on the server as well as on screen. texts
 * gathers the visible texts under a view for containsAll and anyMatch checks.
 */
package com.ny.android.business.table;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ny.android.business.AppRun;
import com.ny.android.business.R;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.activity.TableManagerActivity;
import com.ny.android.business.table.activity.ChangeScoreActivity;
import com.ny.android.business.table.activity.KeepScoreActivity;
import com.ny.android.business.table.activity.SelectOperationActivity;
import com.ny.android.business.table.activity.TableDetailActivity;
import com.ny.android.business.table.service.UploadRecordService;
import com.ny.android.business.util.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.ny.android.business.AppRun.click;
import static com.ny.android.business.AppRun.clickText;
import static com.ny.android.business.AppRun.next;
import static com.ny.android.business.AppRun.start;
import static com.ny.android.business.AppRun.toast;
import static com.ny.android.business.AppRun.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K8 rating matches: jobs 15-20, from the table grid's K8 cell (table 9, match 9501) against the stand-in server. */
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
        List<String> shown = texts(select.getWindow().getDecorView());
        // Passing shown.toString() as the message lists every text that was found if any expected
        // text is missing.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("中式", "9", "K8", "结束挑战", "记分", "修改比分", "报告异常")));
        click(select, R.id.ending_challenge);
        Intent detail = next(select);
        assertEquals(TableDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail Intent carries the match's gameId and name as extras.
        assertEquals("9501", detail.getStringExtra("gameId"));
        assertEquals("K8积分赛", detail.getStringExtra("matchName"));
    }

    @Test
    public void job16_matchDetailShowsTheScoresAndEndsTheGame() throws Exception {
        SelectOperationActivity select = select();
        click(select, R.id.ending_challenge);
        TableDetailActivity detail = start(TableDetailActivity.class, next(select));
        until(() -> "球友小明".equals(text(detail, R.id.td_nickname_1)));
        assertEquals("K8积分赛", text(detail, R.id.toolbar_title));
        assertEquals("球友小红", text(detail, R.id.td_nickname_2));
        // Joining the four fields into one string checks both players' win counts and scores in a
        // single assertion.
        assertEquals("1 3分 0 0分", text(detail, R.id.td_wincount_1) + " " + text(detail, R.id.td_score_1) + " " + text(detail, R.id.td_wincount_2) + " " + text(detail, R.id.td_score_2));
        RecyclerView rows = detail.findViewById(R.id.recyclerview);
        // One row per recorded game, and the seed holds one.
        assertEquals(1, rows.getAdapter().getItemCount());
        click(detail, R.id.send_ending);
        // Ending the game closes both the detail screen and the operations screen below it.
        until(() -> detail.isFinishing() && select.isFinishing());
        // The server must report the table as Free once the game has ended.
        assertEquals("Free", get("club/match/rating/table/info?tableId=7005").getAsJsonObject("value").get("tableStatus").getAsString());
    }

    @Test
    public void job17_keepScoreRecordsTheGame() {
        SelectOperationActivity select = select();
        score(select, R.id.red_win_layout, R.id.five_ball);
        click(select, R.id.ending_challenge);
        TableDetailActivity detail = start(TableDetailActivity.class, next(select));
        // One more win by red at the five-ball value takes the score from 3 to 8 and the win count
        // from 1 to 2, with a second row.
        until(() -> "8分".equals(text(detail, R.id.td_score_1)));
        assertEquals("2", text(detail, R.id.td_wincount_1));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void job18_changeScoreOnlyWhileTheCountdownRuns() {
        SelectOperationActivity select = select();
        score(select, R.id.red_win_layout, R.id.five_ball);
        click(select, R.id.modify_the_score);
        // The controller is kept so the screen can be paused and resumed after the score is
        // changed.
        ActivityController<ChangeScoreActivity> controller = Robolectric.buildActivity(ChangeScoreActivity.class, next(select)).setup();
        ChangeScoreActivity change = controller.get();
        LinearLayout list = change.findViewById(R.id.list);
        // Two rows are expected: the seeded game and the one scored just before.
        until(() -> list.getChildCount() == 2);
        TextView over = list.getChildAt(0).findViewById(R.id.modification);
        TextView running = list.getChildAt(1).findViewById(R.id.modification);
        // 种子里的一局 12 分钟前结束：改分时间已过
        assertFalse(over.isEnabled());
        assertEquals("修改", over.getText().toString());
        // The new game's button counts down, with text starting "修改(", and is enabled while that
        // countdown runs.
        until(() -> running.isEnabled() && running.getText().toString().startsWith("修改("));
        running.performClick();
        KeepScoreActivity keep = start(KeepScoreActivity.class, next(change));
        until(() -> "球友小红".equals(text(keep, R.id.blue_player_name)));
        // Blue is now marked as the winner of the new game.
        click(keep, R.id.blue_win_layout);
        click(keep, R.id.challange_submit);
        until(() -> keep.isFinishing() && "记分成功".equals(toast()));
        controller.pause().resume(); // 回到修改比分界面
        // After the change, the new game credits blue with 5.0 and red with 0.0.
        until(() -> "5.0".equals(text(list.getChildAt(1), R.id.score_2)));
        assertEquals("0.0", text(list.getChildAt(1), R.id.score_1));
    }

    @Test
    public void job19_reportAbnormalMatch() {
        SelectOperationActivity select = select();
        click(select, R.id.report_abnormal);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, and minutes are left out, so month 3, day 5
        // at hour 14 gives the prefix "3/5 14:".
        String time = (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH) + " " + now.get(Calendar.HOUR_OF_DAY) + ":";
        until(() -> texts(select.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("你已成功上报该场比赛的异常，上报时间：" + time)));
    }

    @Test
    public void job20_recordingIsUploadedAndSavedForTheGame() throws Exception {
        // A login alone is enough here, since the upload service is started directly and not from
        // a screen.
        app.login("13800000005");
        // The bytes begin with the AMR file header, so the file is treated as AMR audio.
        byte[] sound = "#!AMR\n recorded game".getBytes("UTF-8");
        File file = File.createTempFile("score_record", ".amr");
        Files.write(file.toPath(), sound);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadRecordService.class)
                .putExtra("tag", "9601").putExtra("filePath", file.getPath());
        // handleIntent runs the service's work on the test thread.
        Robolectric.buildIntentService(UploadRecordService.class, intent).create().handleIntent();
        String[] url = new String[1];
        // The upload finishes asynchronously, so the server is polled until it holds a voiceUrl.
        until(() -> (url[0] = voiceUrl()) != null);
        assertTrue(url[0], url[0].startsWith(app.server.baseUrl()));
        // The file downloaded from the saved URL must match the recorded bytes exactly.
        assertArrayEquals(sound, new OkHttpClient().newCall(new Request.Builder().url(url[0]).build()).execute().body().bytes());
    }

    /** Logs the manager in, opens 台面管理 from the home grid, the K8赛台 tab, and taps the open K8 table's cell. */
    private SelectOperationActivity select() {
        MainActivity main = app.main("13800000005");
        RecyclerView grid = main.findViewById(R.id.header_main_permissions);
        // The home grid fills after login, so the test waits for its table-management entry before
        // tapping it.
        until(() -> texts(grid).contains("台面管理"));
        clickText(main, "台面管理");
        TableManagerActivity tables = start(TableManagerActivity.class, next(main));
        until(() -> texts(tables.getWindow().getDecorView()).contains("K8赛台"));
        clickText(tables, "K8赛台");
        // The occupied K8 cell shows the player's name, and that name is the tap target.
        until(() -> texts(tables.getWindow().getDecorView()).contains("球友小明"));
        clickText(tables, "球友小明");
        SelectOperationActivity select = start(SelectOperationActivity.class, next(tables));
        // 等到球台信息（#83）带回 gameId
        until(() -> gameId(select) != null);
        return select;
    }

    /** Records a game from SelectOperation's 记分: the winner's side and ball count, then submit. */
    private static void score(SelectOperationActivity select, int winner, int balls) {
        // Keeping score records audio and writes it to storage, so both permissions are granted
        // before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(select, R.id.keep_the_score);
        KeepScoreActivity keep = start(KeepScoreActivity.class, next(select));
        until(() -> "球友小明".equals(text(keep, R.id.red_player_name)));
        click(keep, winner);
        click(keep, balls);
        click(keep, R.id.challange_submit);
        // Submitting finishes the keep-score screen and shows the success toast, and both are
        // waited for.
        until(() -> keep.isFinishing() && "记分成功".equals(toast()));
    }

    private static String gameId(SelectOperationActivity select) {
        try {
            // gameId is a private field, read through reflection to see when the table info has
            // arrived.
            Field field = SelectOperationActivity.class.getDeclaredField("gameId");
            field.setAccessible(true);
            return (String) field.get(select);
        } catch (ReflectiveOperationException e) {
            // The checked reflection exception is wrapped as unchecked so gameId can be called
            // inside an until lambda.
            throw new RuntimeException(e);
        }
    }

    /** The voiceUrl the server keeps for game 9601, or null. */
    private String voiceUrl() {
        try {
            // This reads the first singleScores entry of the match detail, and any failure along
            // the way is rethrown unchecked.
            JsonObject game = get("club/match/rating/detail?gameId=9501").getAsJsonObject("value").getAsJsonArray("singleScores").get(0).getAsJsonObject();
            // The result is null while the entry has no voiceUrl, which keeps the caller's poll
            // going.
            return game.has("voiceUrl") ? game.get("voiceUrl").getAsString() : null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private JsonObject get(String path) throws Exception {
        // The staff token that login stored goes in the Authorization header, so this request is
        // made as the logged-in staff.
        Request request = new Request.Builder().url(app.server.baseUrl() + path).header("Authorization", UserUtil.getStaffToken()).build();
        // The reply body must be a JSON object, otherwise getAsJsonObject throws.
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is INVISIBLE or GONE cuts off its whole subtree, but views above the
        // starting view are not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // Children are visited depth-first in child order, so the list follows layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
