/*
 * RecyclerView adapter whose row layout, holder type and drawing are chosen by entranceType, which
 * is fixed in the constructor. Type 0 uses main_week_item and WeekHolder and writes a seven-line
 * text that compares the two weeks. Any other value uses main_challenge_item and ChallengeHolder
 * and fills the table, players, score and win counts from entity.totalScore, clearing them when it
 * is null. getContentViewId, getHolder and setView must branch on the same test, because setView
 * casts the holder that getHolder built.
 */
package com.ny.android.business.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.order.entity.newEntity.HomePageListEntity;
import com.ny.android.business.order.entity.newEntity.TotalScoreEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * The home list. entranceType 0 (周数据) shows one row comparing last week's and this week's
 * daily income; entranceType 1 (挑战中) shows one row per table in a rating match. Tapping a match
 * row hands the entity to callBack (MainActivity reloads the list).
 */
public class MainListsAdapter extends BaseRecyclerAdapter<HomePageListEntity> {

    /**
     * Sets the number of lines in the week text: always seven, whatever the sizes of the data
     * lists.
     */
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * 0 means the week view; every other value, not only 1, takes the challenge branches.
     */
    private int entranceType;
    private SCallBack<HomePageListEntity> callBack;

    public MainListsAdapter(Context context, int entranceType, SCallBack<HomePageListEntity> callBack) {
        super(context);
        this.entranceType = entranceType;
        this.callBack = callBack;
    }

    @Override
    protected int getContentViewId() {
        return entranceType == 0 ? R.layout.main_week_item : R.layout.main_challenge_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        // Must agree with getContentViewId, since each holder's bindings expect the ids of its own
        // layout.
        return entranceType == 0 ? new WeekHolder(view) : new ChallengeHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, HomePageListEntity entity) {
        if (entranceType == 0) {
            ((WeekHolder) holder).mwi_week_data.setText(getWeekText(entity));
            return;
        }
        ChallengeHolder challengeHolder = (ChallengeHolder) holder;
        // Falls back to tableTypeDesc when tableTypeName fails NullUtil.isNotNull.
        String tableName = NullUtil.isNotNull(entity.tableTypeName) ? entity.tableTypeName : entity.tableTypeDesc;
        // Example: tableTypeName empty, tableTypeDesc "A", number 5 gives "A 5号台"; if both names
        // are null the text starts with a space.
        challengeHolder.mci_table.setText(String.format("%s %s号台", tableName == null ? "" : tableName, entity.number));
        TotalScoreEntity score = entity.totalScore;
        if (score != null) {
            challengeHolder.mci_match_name.setText(score.matchName);
            // Players are shown only when there are at least two; with fewer the line is blanked
            // so a reused row keeps no old names.
            if (score.matchUserList != null && score.matchUserList.size() >= 2) {
                challengeHolder.mci_players.setText(String.format("%s VS %s", score.matchUserList.get(0).nickname, score.matchUserList.get(1).nickname));
            } else {
                challengeHolder.mci_players.setText("");
            }
            // Example: score1 3.0 and score2 2.5 give "3 : 2.5".
            challengeHolder.mci_score.setText(String.format("%s : %s", formatScore(score.score1), formatScore(score.score2)));
            // %d needs integer types for winCount1 and winCount2.
            challengeHolder.mci_win_count.setText(String.format("胜场 %d : %d", score.winCount1, score.winCount2));
        } else {
            challengeHolder.mci_match_name.setText("");
            challengeHolder.mci_players.setText("");
            challengeHolder.mci_score.setText("");
            challengeHolder.mci_win_count.setText("");
        }
        // The listener is set on each bind, so it always hands over the entity currently shown in
        // this row.
        challengeHolder.itemView.setOnClickListener(v -> callBack.onCallBack(entity));
    }

    /**
     * One line per weekday: last week's income, then this week's; a day this week has not reached
     * yet shows "-".
     */
    private String getWeekText(HomePageListEntity entity) {
        ArrayList<Float> lastWeek = entity.lastWeekData;
        ArrayList<Float> currentWeek = entity.currentWeekData;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            // A null list or one shorter than the day index gives "-"; e.g. a currentWeek of 3
            // values shows "-" for 周四 to 周日, while 12.5 shows as "12.50".
            String last = lastWeek != null && i < lastWeek.size() ? String.format("%.2f", lastWeek.get(i)) : "-";
            String current = currentWeek != null && i < currentWeek.size() ? String.format("%.2f", currentWeek.get(i)) : "-";
            // The newline goes before every line except the first, so the text has no trailing
            // newline.
            if (i > 0) {
                builder.append("\n");
            }
            builder.append(String.format("%s    上周 %s    本周 %s", WEEK_DAYS[i], last, current));
        }
        return builder.toString();
    }

    /**
     * Drops the ".0" of whole numbers: 3.0 becomes "3", and 2.5 stays "2.5".
     */
    private String formatScore(double score) {
        return score == (long) score ? String.valueOf((long) score) : String.valueOf(score);
    }

    class WeekHolder extends RecyclerViewHolder {
        @BindView(R.id.mwi_week_data)
        TextView mwi_week_data;

        public WeekHolder(View itemView) {
            super(itemView);
        }
    }

    class ChallengeHolder extends RecyclerViewHolder {
        @BindView(R.id.mci_table)
        TextView mci_table;
        @BindView(R.id.mci_match_name)
        TextView mci_match_name;
        @BindView(R.id.mci_players)
        TextView mci_players;
        @BindView(R.id.mci_score)
        TextView mci_score;
        @BindView(R.id.mci_win_count)
        TextView mci_win_count;

        public ChallengeHolder(View itemView) {
            super(itemView);
        }
    }
}
