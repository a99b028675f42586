/*
 * Renders one row per game for the rating-match table: the two names and scores, the end time and
 * a marker for the winner. The rows come from the detail screen, which copies the player nicknames
 * into name1 and name2. Each bind sets both win markers and the time text on every path, so a
 * recycled row never keeps its previous state.
 */
package com.ny.android.business.table.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.order.entity.newEntity.SingleScoresEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.Calendar;
import java.util.Date;


public class MatchRatingGameRecordAdapter extends BaseRecyclerAdapter<SingleScoresEntity> {

    /**
     * One Calendar is shared by every row, and setTime resets it before each read.
     */
    Calendar calendar = Calendar.getInstance();


    public MatchRatingGameRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.table_match_rating_record_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View itemView) {
        return new MatchRatingGameRecordHolder(itemView);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder baseHolder, int position, SingleScoresEntity game) {
        // This cast holds because getHolder always creates a MatchRatingGameRecordHolder.
        MatchRatingGameRecordHolder holder = (MatchRatingGameRecordHolder) baseHolder;
        holder.marriName1.setText(game.name1);
        holder.marriName2.setText(game.name2);
        holder.marriScore1.setText(String.valueOf(game.score1));
        holder.marriScore2.setText(String.valueOf(game.score2));
        // Rows without endTime get an empty time text.
        if (NullUtil.isNotNull(game.endTime)) {
            // endTime is expected as text in the yyyy-MM-dd HH:mm:ss pattern.
            Date endTime = DateUtil.getParse(game.endTime, "yyyy-MM-dd HH:mm:ss");
            calendar.setTime(endTime);
            // Calendar.MONTH counts from 0, so 1 is added to get the calendar month number.
            int month = calendar.get(Calendar.MONTH) + 1;
            String month_std = "";
            // Pads to two digits, so month 3 becomes "03" and month 11 stays "11"; the day and
            // minute are padded the same way.
            if (month > 9) {
                month_std = String.valueOf(month);
            } else {
                month_std = "0" + month;
            }
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String day_std = "";
            if (day > 9) {
                day_std = String.valueOf(day);
            } else {
                day_std = "0" + day;
            }


            int minute = calendar.get(Calendar.MINUTE);
            String minute_std = "";
            if (minute > 9) {
                minute_std = minute + "";
            } else {
                minute_std = "0" + minute;
            }

            // The hour is not padded: with month 3, day 5, hour 9 and minute 7 the text is "03-05
            // 9:07".
            String endTimeText = month_std + "-" + day_std + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + minute_std;

            holder.marriCountdown.setText(endTimeText);

        } else {
            holder.marriCountdown.setText("");
        }

        //如果赢家id不为空，
        if(!TextUtils.isEmpty(game.winUserId)){
            // The winner is compared only with userId1, so any non-empty winner id that does not
            // match it marks player 2.
            if (game.winUserId.equals(game.userId1)) {
                holder.marriWinImg1.setVisibility(View.VISIBLE);
                holder.marriWinImg2.setVisibility(View.GONE);
            } else {
                holder.marriWinImg1.setVisibility(View.GONE);
                holder.marriWinImg2.setVisibility(View.VISIBLE);
            }
        }else{
            // With no winner id, neither player is marked.
            holder.marriWinImg1.setVisibility(View.GONE);
            holder.marriWinImg2.setVisibility(View.GONE);
        }


    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    /**
     * Its fields are filled by the generated binding class for this holder.
     */
    class MatchRatingGameRecordHolder extends RecyclerViewHolder {
        @BindView(R.id.marri_name_1)
        TextView marriName1;
        @BindView(R.id.marri_win_img_1)
        ImageView marriWinImg1;
        @BindView(R.id.marri_score_1)
        TextView marriScore1;
        @BindView(R.id.marri_countdown)
        TextView marriCountdown;
        @BindView(R.id.marri_name_2)
        TextView marriName2;
        @BindView(R.id.marri_win_img_2)
        ImageView marriWinImg2;
        @BindView(R.id.marri_score_2)
        TextView marriScore2;

        public MatchRatingGameRecordHolder(View itemView) {
            super(itemView);
        }

    }
}
