/*
 * Shows the detail of one rating-match table. It reloads the table detail on every resume and on
 * every score event. Two request ids flow back through success: 1 loads the detail, which fills
 * the two players' avatars, names, win counts and scores and hands the per-game rows to the
 * adapter; 2 ends the game and leaves for MainActivity. The detail request uses gameId and the
 * close request uses billId, both read from the intent extras. The adapter is created in initView,
 * and a detail response uses it.
 */
package com.ny.android.business.table.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.main.activity.MainActivity;
import com.ny.android.business.manager.events.MatchRatingScoreEvent;
import com.ny.android.business.order.entity.newEntity.CloseTableEntity;
import com.ny.android.business.order.entity.newEntity.HomePageListEntity;
import com.ny.android.business.table.adapter.MatchRatingGameRecordAdapter;
import com.ny.android.business.util.SToast;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.zalneto.android.core.view.divider.SpaceItemDecoration;

import java.text.MessageFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TableDetailActivity extends BaseActivity {
    private MatchRatingGameRecordAdapter adapter;
    private String tableId;
    /**
     * Replaced by each detail response, and null when that response could not be parsed or had no
     * value.
     */
    private HomePageListEntity tableEntity;
    @BindView(R.id.td_avatar_1)
    ImageView tdAvatar1;
    @BindView(R.id.td_nickname_1)
    TextView tdNickname1;
    @BindView(R.id.td_wincount_1)
    TextView tdWincount1;
    @BindView(R.id.td_score_1)
    TextView tdScore1;
    @BindView(R.id.td_wincount_2)
    TextView tdWincount2;
    @BindView(R.id.td_score_2)
    TextView tdScore2;
    @BindView(R.id.td_avatar_2)
    ImageView tdAvatar2;
    @BindView(R.id.td_nickname_2)
    TextView tdNickname2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.send_ending)
    TextView send_ending;
    /**
     * Each of these is null when the intent lacks the extra, because getStringExtra returns null
     * for a missing key.
     */
    private String gameId;
    private String matchName;
    private String billId;

    @Override
    protected void success(int asynId, String content) {
        super.success(asynId, content);

        // asynId is the request id passed to the table service: 1 for the detail request and 2 for
        // the close-table request.
        switch (asynId) {
            case 1:
                SingleResult<HomePageListEntity> detailResult = GsonUtil.from(content,new TypeToken<SingleResult<HomePageListEntity>>(){});
                tableEntity = NullUtil.isNotNull(detailResult) ? detailResult.value : null;
                if (tableEntity == null) {
                    break;
                }
                // When totalScore is null the header views keep their earlier text, but the row
                // list below is still refreshed.
                if (tableEntity.totalScore != null) {
                    // Assumes matchUserList has at least two entries: index 0 fills the left
                    // player's views and index 1 the right player's.
                    GlideUtil.displayCirlce(tdAvatar1, tableEntity.totalScore.matchUserList.get(0).avatar, R.drawable.user_defaute_head);
                    GlideUtil.displayCirlce(tdAvatar2, tableEntity.totalScore.matchUserList.get(1).avatar, R.drawable.user_defaute_head);
                    tdNickname1.setText(tableEntity.totalScore.matchUserList.get(0).nickname);
                    tdNickname2.setText(tableEntity.totalScore.matchUserList.get(1).nickname);
                    // For a numeric value, MessageFormat applies locale number formatting, so 1234
                    // would show as "1,234" in an English locale.
                    tdWincount1.setText(MessageFormat.format("{0}", tableEntity.totalScore.winCount1));
                    tdWincount2.setText(MessageFormat.format("{0}", tableEntity.totalScore.winCount2));
                    // Appends the 分 suffix, so a score of 12 shows as "12分".
                    tdScore1.setText(MessageFormat.format("{0}分", tableEntity.totalScore.score1));
                    tdScore2.setText(MessageFormat.format("{0}分", tableEntity.totalScore.score2));

                    // Copies both nicknames into every row so the adapter can label each game
                    // without the header data; this only happens when totalScore is present.
                    for (int i = 0; i < tableEntity.singleScores.size(); i++) {
                        tableEntity.singleScores.get(i).name1 = tableEntity.totalScore.matchUserList.get(0).nickname;
                        tableEntity.singleScores.get(i).name2 = tableEntity.totalScore.matchUserList.get(1).nickname;
                    }


                }

                // This runs even when totalScore is null, so rows are then shown without names
                // copied in.
                adapter.setList(tableEntity.singleScores);
                break;

            case 2:
                SingleResult<CloseTableEntity> singleResult = GsonUtil.from(content, new TypeToken<SingleResult<CloseTableEntity>>() {
                });
                if (NullUtil.isNotNull(singleResult)) {
                    // Status 0 and -1015 are both handled as the table being closed and pop the
                    // activity stack back to MainActivity; any other status shows the server
                    // message.
                    if (singleResult.status == 0 || singleResult.status == -1015) {
                        ActivityStackUtil.getInstanse().popUntilActivity(MainActivity.class);
                    } else {
                        SToast.showShort(context, singleResult.message);
                    }
                }

                break;


        }
    }

    @Override
    public void initView() {
        super.initView();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.addItemDecoration(new SpaceItemDecoration(DipUtil.dip2px(context, 5)));
        adapter = new MatchRatingGameRecordAdapter(context);
        recyclerview.setAdapter(adapter);

        // Sends request id 2 with billId, so the reply is handled by the case 2 branch of success.
        send_ending.setOnClickListener(view -> {
            //结束单局
            SMFactory.getTableService().closeTable(callback, 2, billId);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the scores current after returning from another screen.
        TableDetailForMatchRating();
    }

    /**
     * 获取评级赛台桌详情
     */
    private void TableDetailForMatchRating() {
        // Uses request id 1, which success handles by parsing a HomePageListEntity result.
        SMFactory.getTableService().getTableDetailForMatchRating(callback, 1, gameId, 0);
    }

    @Override
    public boolean isRegistEventBus() {
        // Returning true opts this screen into EventBus, and the score subscriber depends on it.
        return true;
    }

    /**
     *
     * @param matchRatingScoreEvent 评级赛计分通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void matchRatingScoreEvent(MatchRatingScoreEvent matchRatingScoreEvent) {
        SLog.e("TableDetailActivity收到评级赛计分通知");
        TableDetailForMatchRating();
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        tableId = intent.getStringExtra("tableId");
        gameId = intent.getStringExtra("gameId");
        matchName = intent.getStringExtra("matchName");
        billId = intent.getStringExtra("billId");
    }

    @Override
    public String getTitleStr() {
        // The title comes from the matchName extra, so it is null when the extra is missing.
        return matchName;
    }

    @Override
    public int getContentViewId() {
        return R.layout.table_detail;
    }

}
