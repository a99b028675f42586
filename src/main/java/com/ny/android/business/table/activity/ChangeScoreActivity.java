/*
 * Shows a match-rating table's overall score and one row per single game, each row with a timed
 * modify button that opens the scoring screen for that game. On each resume, and whenever a sticky
 * MatchRatingScoreEvent arrives, it requests the table details. success parses them into
 * tableEntity, fills the header and rebuilds the rows in initList. A row's button is enabled only
 * while its countdown runs. A click goes through ChangeScoreActivityPermissionsDispatcher, which
 * calls changeScore with the row index once the needed permissions are held. tableId and gameId
 * come from the launching intent and are passed on to KeepScoreActivity.
 */
package com.ny.android.business.table.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.manager.events.MatchRatingScoreEvent;
import com.ny.android.business.order.entity.newEntity.HomePageListEntity;
import com.ny.android.business.order.entity.newEntity.SingleScoresEntity;
import com.ny.android.business.util.ActivityUtil;
import com.ny.android.business.util.DialogUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import io.github.quatenex.countdown.CountDownTask;
import io.github.quatenex.countdown.CountDownTimers;

import java.text.MessageFormat;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * 修改比分页面
 */
public class ChangeScoreActivity extends BaseActivity {
    @BindView(R.id.tli_name)
    TextView tliName;
    @BindView(R.id.tli_countdown)
    TextView tliCountdown;
    @BindView(R.id.tli_avatar_1)
    ImageView tliAvatar1;
    @BindView(R.id.tli_nickname_1)
    TextView tliNickname1;
    @BindView(R.id.tli_wincount_1)
    TextView tliWincount1;
    @BindView(R.id.tli_score_1)
    TextView tliScore1;
    @BindView(R.id.tli_score_linea_left)
    RelativeLayout tliScoreLineaLeft;
    @BindView(R.id.tli_wincount_2)
    TextView tliWincount2;
    @BindView(R.id.tli_score_2)
    TextView tliScore2;
    @BindView(R.id.tli_avatar_2)
    ImageView tliAvatar2;
    @BindView(R.id.tli_nickname_2)
    TextView tliNickname2;
    @BindView(R.id.tli_score_linea_right)
    RelativeLayout tliScoreLineaRight;
    @BindView(R.id.tli_score_linea)
    RelativeLayout tliScoreLinea;
    @BindView(R.id.list)
    LinearLayout list;

    /**
     * Last parsed table details, replaced on every successful load and read at click time by
     * changeScore using the row index stored on each button.
     */
    private HomePageListEntity tableEntity;
    /**
     * Shared by all rows' countdowns and created in initView; while it is null, startCountDown
     * starts no timer.
     */
    private CountDownTask countDownTask;
    /**
     * Read from the launching intent in initIntentData and forwarded unchanged to
     * KeepScoreActivity.
     */
    private String tableId;
    private String gameId;

    @Override
    protected void failure(int tag, String errMsg) {
        super.failure(tag, errMsg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void success(int tag, String result) {
        super.success(tag, result);
        // Only tag 1, the table detail response, is handled; any other tag does nothing beyond the
        // base class call.
        switch (tag) {
            case 1://详情
                // Unwraps the value field of the SingleResult envelope. The header and rows are
                // touched only when totalScore is present, so a response without it leaves the
                // screen as it was.
                tableEntity = GsonUtil.<SingleResult<HomePageListEntity>>
                        from(result, new TypeToken<SingleResult<HomePageListEntity>>() {
                }).value;

                if (tableEntity.totalScore != null) {
                    // Maps the table type to a display name; a type not listed here leaves
                    // tliName's previous text in place.
                    switch (tableEntity.tableType) {
                        case "SNK":
                            tliName.setText("斯诺克");
                            break;
                        case "American":
                            tliName.setText("美式台");
                            break;
                        case "Chinese":
                            tliName.setText("中式");
                            break;
                    }
                    // Player 1 is index 0 and player 2 is index 1 of matchUserList, so the list
                    // needs at least two entries here.
                    GlideUtil.displayCirlce(tliAvatar1, tableEntity.totalScore.matchUserList.get(0).avatar, R.drawable.user_defaute_head);
                    GlideUtil.displayCirlce(tliAvatar2, tableEntity.totalScore.matchUserList.get(1).avatar, R.drawable.user_defaute_head);

                    tliNickname1.setText(tableEntity.totalScore.matchUserList.get(0).nickname);
                    tliNickname2.setText(tableEntity.totalScore.matchUserList.get(1).nickname);

                    tliWincount1.setText(String.valueOf(tableEntity.totalScore.winCount1));
                    tliWincount2.setText(String.valueOf(tableEntity.totalScore.winCount2));

                    tliScore1.setText(StringUtil.keep1Decimal(tableEntity.totalScore.score1) + "分");
                    tliScore2.setText(StringUtil.keep1Decimal(tableEntity.totalScore.score2) + "分");

                    // Copies both nicknames into every single-game entry so initList can label
                    // each row without reading totalScore; the null check skips the loop when
                    // singleScores is missing.
                    for (int i = 0; tableEntity.singleScores != null && i < tableEntity.singleScores.size(); i++) {
                        tableEntity.singleScores.get(i).name1 = tableEntity.totalScore.matchUserList.get(0).nickname;
                        tableEntity.singleScores.get(i).name2 = tableEntity.totalScore.matchUserList.get(1).nickname;
                    }

                    initList();
                }

                break;
        }
    }

    /**
     * Rebuilds the row list from scratch, removing existing rows first so reloads on resume or on
     * an event do not stack duplicates. When NullUtil.isNotNull rejects singleScores, the old rows
     * stay.
     */
    private void initList() {
        if (NullUtil.isNotNull(tableEntity.singleScores)) {
            list.removeAllViews();
            for (int i = 0; i < tableEntity.singleScores.size(); i++) {
                SingleScoresEntity singleScoresEntity = tableEntity.singleScores.get(i);

                // Inflated with no parent, so the root element's layout attributes are dropped and
                // list.addView gives the row default LinearLayout parameters.
                View item = LayoutInflater.from(context).inflate(R.layout.item_changescore, null);
                ChangeScoreActivity.ChangeScoreHolder holder = new ChangeScoreActivity.ChangeScoreHolder(item);
                holder.score1.setText(String.valueOf(singleScoresEntity.score1));
                holder.score2.setText(String.valueOf(singleScoresEntity.score2));

                holder.player1_name.setText(singleScoresEntity.name1);
                holder.player2_name.setText(singleScoresEntity.name2);

                // The countdown alone decides whether this row's button is enabled and what its
                // label shows.
                startCountDown(singleScoresEntity.countdown, holder.modification);

                // The row index is kept as the button's tag and parsed back on click. For the
                // third row the tag is Integer 2, its toString is "2", and changeScore receives 2.
                holder.modification.setTag(i);
                holder.modification.setOnClickListener(v -> {
                    // 开启权限检查
                    ChangeScoreActivityPermissionsDispatcher.changeScoreWithPermissionCheck(ChangeScoreActivity.this, Integer.parseInt(v.getTag().toString()));
                });

                list.addView(item);
            }
        }
    }

    /**
     * countdown is in seconds. It becomes an end time on the elapsed-realtime clock, now plus
     * countdown × 1000 ms, and the task updates the button every 1000 ms. A countdown of zero or
     * less disables the button at once.
     */
    @SuppressLint("SetTextI18n")
    private void startCountDown(long countdown, TextView modifyButton) {
        if (countdown > 0) {
            if (countDownTask != null) {
                long endTimestamp = CountDownTask.elapsedRealtime() + countdown * 1000;
                countDownTask.until(modifyButton, endTimestamp, 1000, new CountDownTimers.OnCountDownListener() {
                    @Override
                    public void onTick(View view, long millisUntilFinished) {
                        // Splits the remaining time into minutes and seconds and pads values below
                        // 10 with a leading zero. For 125000 ms, 125 seconds gives minute 2 and
                        // second 5, shown as 02 and 05 joined by the colon_mark_english string.
                        long second = millisUntilFinished / 1000 % 60;
                        long minute = millisUntilFinished / 1000 / 60;
                        // Set on every tick, so the button stays usable for as long as time
                        // remains.
                        modifyButton.setEnabled(true);


                        modifyButton.setText(MessageFormat.format("修改({0})",
                                String.format(Locale.getDefault(), "%s%s%s",
                                        minute > 9 ? minute : "0" + minute,
                                        ChangeScoreActivity.this.context.getString(R.string.colon_mark_english), second > 9 ? second : "0" + second)));
                    }

                    @Override
                    public void onFinish(View view) {
                        // When time runs out, the button returns to the same disabled, plain-label
                        // state as a row whose countdown was not positive.
                        modifyButton.setEnabled(false);
                        modifyButton.setText("修改");
                    }
                });
            }
        } else {
            modifyButton.setEnabled(false);
            modifyButton.setText("修改");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the scores when the user comes back from
        // KeepScoreActivity.
        TableDetailForMatchRating();
    }

    private void TableDetailForMatchRating() {
        SMFactory.getTableService().getTableDetailForMatchRating(this.callback, 1, gameId, 0);
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * Sticky, so an event posted before this screen subscribed is still delivered; each delivery
     * triggers a fresh detail request on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void matchRatingScoreEvent(MatchRatingScoreEvent event) {

        SLog.e("ChangeScoreActivity收到评级赛计分通知");
        TableDetailForMatchRating();
    }

    /**
     * Reached from the permissions dispatcher. position indexes tableEntity.singleScores as last
     * loaded, and that game's record id, winner id and ball count go to KeepScoreActivity together
     * with gameId and tableId.
     */
    void changeScore(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putString("tableId", tableId);
        bundle.putString("gameRecordId", tableEntity.singleScores.get(position).gameRecordId);
        bundle.putString("winUserId", tableEntity.singleScores.get(position).winUserId);
        bundle.putInt("winBilliardsCount", tableEntity.singleScores.get(position).winBilliardsCount);
        ActivityUtil.startActivity(context, KeepScoreActivity.class, bundle);
    }

    @Override
    public void initView() {
        super.initView();
        // Created here so startCountDown has a task to schedule the row timers on.
        countDownTask = CountDownTask.create();
    }

    @SuppressLint("NoCorrespondingNeedsPermission")
    void startAgainScanQrCodeActivity(final PermissionRequest request) {
        DialogUtil.showAlert(context, "需要再次访问吗？", () -> request.proceed());
    }

    /**
     * Ordinary denial: only an alert is shown, and the modify action does not run.
     */
    void onCameraDenied() {
        DialogUtil.showAlert(context, "请授权本应用的录音权限", "确认");
    }

    /**
     * Permanent denial: confirming opens this app's details page in the system settings.
     */
    void onCameraNeverAskAgain() {
        // Permanent denial: confirming opens this app's details page in the system settings.
        DialogUtil.showAlert(context, "请确认授权管理中，是否将本应用的录音权限打开", () -> {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 接收权限回调结果
        ChangeScoreActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void initIntentData(Intent data) {
        super.initIntentData(data);
        // A missing extra leaves tableId or gameId null, and that null is passed on unchanged.
        tableId = data.getStringExtra("tableId");
        gameId = data.getStringExtra("gameId");
    }

    @Override
    public String getTitleStr() {
        return "修改比分";
    }

    @Override
    public int getContentViewId() {
        return R.layout.change_score;
    }

    /**
     * Holds one inflated item_changescore row; its five fields match the ids that
     * ChangeScoreActivity$ChangeScoreHolder_ViewBinding looks up.
     */
    class ChangeScoreHolder extends ViewHolder {
        @BindView(R.id.player1_name)
        TextView player1_name;
        @BindView(R.id.score_1)
        TextView score1;
        @BindView(R.id.player2_name)
        TextView player2_name;
        @BindView(R.id.score_2)
        TextView score2;
        @BindView(R.id.modification)
        TextView modification;

        public ChangeScoreHolder(View itemView) {
            super(itemView);
        }
    }
}
