package com.ny.android.business.table.activity;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.order.entity.newEntity.HomePageListEntity;
import com.ny.android.business.order.entity.newEntity.SingleScoresEntity;
import com.ny.android.business.order.entity.newEntity.TotalScoreEntity;
import com.ny.android.business.table.service.UploadRecordService;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Records the result of one game of a rated match: the winner (red = first player, blue = second)
 * and the winner's ball count (0-7), sent with club/match/rating/score. With a "gameRecordId"
 * extra it changes that recorded game instead (preset from "winUserId" / "winBilliardsCount"),
 * only while the game's change time lasts. The screen records the table's sound while open; after
 * a successful submit the recording is uploaded for the game by UploadRecordService.
 */
public class KeepScoreActivity extends BaseActivity {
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
    @BindView(R.id.red_player)
    TextView redPlayer;
    @BindView(R.id.red_player_name)
    TextView redPlayerName;
    @BindView(R.id.red_player_win)
    ImageView red_player_win;
    @BindView(R.id.blue_player)
    TextView bluePlayer;
    @BindView(R.id.blue_player_name)
    TextView bluePlayerName;
    @BindView(R.id.blue_player_win)
    ImageView blue_player_win;
    @BindView(R.id.zoe_ball)
    TextView zoeBall;
    @BindView(R.id.one_ball)
    TextView oneBall;
    @BindView(R.id.two_ball)
    TextView twoBall;
    @BindView(R.id.three_ball)
    TextView threeBall;
    @BindView(R.id.four_ball)
    TextView fourBall;
    @BindView(R.id.five_ball)
    TextView fiveBall;
    @BindView(R.id.six_ball)
    TextView sixBall;
    @BindView(R.id.seven_ball)
    TextView sevenBall;
    @BindView(R.id.challange_submit)
    TextView challangeSubmit;

    private String tableId;
    private String matchName;
    private String gameId;
    /**
     * Set when an existing game is changed; null when a new game is recorded.
     */
    private String gameRecordId;
    private String userId1;
    private String userId2;
    private String winUserId;
    /**
     * -1 until a ball count is chosen.
     */
    private int winBilliardsCount = -1;

    private MediaRecorder recorder;
    private String recordPath;
    private CountDownTimer changeTimer;

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        tableId = intent.getStringExtra("tableId");
        matchName = intent.getStringExtra("matchName");
        gameId = intent.getStringExtra("gameId");
        gameRecordId = intent.getStringExtra("gameRecordId");
        winUserId = intent.getStringExtra("winUserId");
        winBilliardsCount = intent.getIntExtra("winBilliardsCount", -1);
    }

    @Override
    public void initView() {
        super.initView();
        tliCountdown.setVisibility(View.GONE);
        showBallCount();
        startRecord();
    }

    @Override
    public void initData() {
        super.initData();
        SMFactory.getTableService().getTableDetailForMatchRating(callback, 1, gameId, 0);
    }

    @OnClick({R.id.zoe_ball, R.id.one_ball, R.id.two_ball, R.id.three_ball, R.id.four_ball, R.id.five_ball,
            R.id.six_ball, R.id.seven_ball, R.id.challange_submit, R.id.red_win_layout, R.id.blue_win_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.red_win_layout:
                winUserId = userId1;
                showWinner();
                break;
            case R.id.blue_win_layout:
                winUserId = userId2;
                showWinner();
                break;
            case R.id.challange_submit:
                submit();
                break;
            default:
                winBilliardsCount = getBallViews().indexOf(view);
                showBallCount();
                break;
        }
    }

    private List<TextView> getBallViews() {
        return Arrays.asList(zoeBall, oneBall, twoBall, threeBall, fourBall, fiveBall, sixBall, sevenBall);
    }

    private void showBallCount() {
        List<TextView> balls = getBallViews();
        for (int i = 0; i < balls.size(); i++) {
            boolean isSelect = i == winBilliardsCount;
            balls.get(i).setBackgroundResource(isSelect ? R.drawable.bg_fill_orange_xml_5dc : R.drawable.bg_frame_gray_xml_2dc);
            balls.get(i).setTextColor(ContextCompat.getColor(context, isSelect ? R.color.white : R.color.text_333333));
        }
    }

    private void showWinner() {
        red_player_win.setVisibility(winUserId != null && winUserId.equals(userId1) ? View.VISIBLE : View.INVISIBLE);
        blue_player_win.setVisibility(winUserId != null && winUserId.equals(userId2) ? View.VISIBLE : View.INVISIBLE);
    }

    private void submit() {
        if (!NullUtil.isNotNull(winUserId)) {
            SToast.showShort(context, "请选择获胜方");
        } else if (winBilliardsCount < 0) {
            SToast.showShort(context, "请选择进球数");
        } else {
            showProgress();
            SMFactory.getTableService().score(callback, 2, gameRecordId, tableId, winUserId, winBilliardsCount, gameId);
        }
    }

    @Override
    protected void success(int id, String result) {
        super.success(id, result);
        switch (id) {
            case 1:
                HomePageListEntity tableEntity = GsonUtil.from(result, new TypeToken<SingleResult<HomePageListEntity>>() {
                }).value;
                if (tableEntity != null && tableEntity.totalScore != null) {
                    showMatch(tableEntity);
                }
                break;
            case 2:
                SingleStringResult scoreResult = GsonUtil.from(result, SingleStringResult.class);
                SToast.showShort(context, scoreResult.message);
                if (scoreResult.status == 0) {
                    // The reply's value is the recorded game's id (the same id when a game is changed).
                    uploadRecord(NullUtil.isNotNull(scoreResult.value) ? scoreResult.value : gameRecordId);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    private void showMatch(HomePageListEntity tableEntity) {
        TotalScoreEntity totalScore = tableEntity.totalScore;
        if (tableEntity.tableType != null) {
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
        }
        userId1 = totalScore.userId1;
        userId2 = totalScore.userId2;
        if (totalScore.matchUserList != null && totalScore.matchUserList.size() >= 2) {
            GlideUtil.displayCirlce(tliAvatar1, totalScore.matchUserList.get(0).avatar, R.drawable.user_defaute_head);
            GlideUtil.displayCirlce(tliAvatar2, totalScore.matchUserList.get(1).avatar, R.drawable.user_defaute_head);
            tliNickname1.setText(totalScore.matchUserList.get(0).nickname);
            tliNickname2.setText(totalScore.matchUserList.get(1).nickname);
            redPlayerName.setText(totalScore.matchUserList.get(0).nickname);
            bluePlayerName.setText(totalScore.matchUserList.get(1).nickname);
        }
        tliWincount1.setText(String.valueOf(totalScore.winCount1));
        tliWincount2.setText(String.valueOf(totalScore.winCount2));
        tliScore1.setText(StringUtil.keep1Decimal(totalScore.score1) + "分");
        tliScore2.setText(StringUtil.keep1Decimal(totalScore.score2) + "分");
        showWinner();
        if (gameRecordId != null && tableEntity.singleScores != null) {
            for (SingleScoresEntity singleScore : tableEntity.singleScores) {
                if (gameRecordId.equals(singleScore.gameRecordId)) {
                    startChangeCountDown(singleScore.countdown);
                }
            }
        }
    }

    /**
     * A recorded game may be changed only for countdown more seconds; submitting is switched off
     * when the time is up.
     */
    private void startChangeCountDown(long countdown) {
        if (changeTimer != null) {
            changeTimer.cancel();
        }
        tliCountdown.setVisibility(View.VISIBLE);
        if (countdown <= 0) {
            onChangeTimeOver();
            return;
        }
        changeTimer = new CountDownTimer(countdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000 % 60;
                long minute = millisUntilFinished / 1000 / 60;
                tliCountdown.setText(String.format(Locale.getDefault(), "剩余修改时间 %02d:%02d", minute, second));
            }

            @Override
            public void onFinish() {
                onChangeTimeOver();
            }
        }.start();
    }

    private void onChangeTimeOver() {
        tliCountdown.setText("已超过修改时间");
        challangeSubmit.setEnabled(false);
    }

    /**
     * Records from the microphone into the cache directory. A device that cannot record simply
     * leaves the game without a recording.
     */
    private void startRecord() {
        recordPath = new File(getCacheDir(), "score_record_" + System.currentTimeMillis() + ".amr").getPath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            recordPath = null;
        }
    }

    /**
     * Returns whether a usable recording was written.
     */
    private boolean stopRecord() {
        if (recorder == null) {
            return false;
        }
        boolean isRecorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded.
            isRecorded = false;
        }
        recorder.release();
        recorder = null;
        return isRecorded;
    }

    private void uploadRecord(String recordId) {
        if (stopRecord() && NullUtil.isNotNull(recordId)) {
            Intent intent = new Intent(context, UploadRecordService.class);
            intent.putExtra("tag", recordId);
            intent.putExtra("filePath", recordPath);
            startService(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (changeTimer != null) {
            changeTimer.cancel();
        }
        // Leaving without a successful submit drops the recording.
        if (recorder != null) {
            stopRecord();
            new File(recordPath).delete();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleStr() {
        return NullUtil.isNotNull(matchName) ? matchName : "记分";
    }

    @Override
    public int getContentViewId() {
        return R.layout.keep_score;
    }
}
