/*
 * Shows each club table as a card with its type and number. The card's background and visible
 * section depend on whether tableStatus is "Using". Open tables show elapsed minutes, and open K8
 * tables with a bill also show two player names and the match count. Clicking a card routes to a
 * scoring screen, a product bill screen or an open-table dialog, according to the same status and
 * method checks. typeName is kept only to pass on to that dialog.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.manager.activity.ProductBillActivity;
import com.ny.android.business.order.fragment.OpenTableFragment;
import com.ny.android.business.table.activity.SelectOperationActivity;
import com.ny.android.business.table.entity.ClubTableEntity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

public class TableAdapter extends BaseDyeAdapter<ClubTableEntity> {
    /**
     * Passed unchanged to OpenTableFragment.newInstance when an idle table is clicked.
     */
    private String typeName;


    @Override
    public boolean isSetRippleBg() {
        return false;
    }


    public TableAdapter(Context context, ArrayList<ClubTableEntity> list, String typeName) {
        super(context, list);
        this.typeName = typeName;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.table;
    }

    @Override
    public int setRippleBg() {
        return  R.color.public_item_bg;
    }


    @Override
    protected ViewHolder getHolder(View convertView) {
        return new TableHolder(convertView);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, final ClubTableEntity data) {

        TableHolder tableHolder = (TableHolder) holder;

        tableHolder.tTableType.setText(data.tableTypeDesc);
        tableHolder.tTableNum.setText(data.tableNumber);
        // Only the exact string "Using" counts as open. Any other value, including null, is drawn
        // as idle.
        if ("Using".equals(data.tableStatus)) {
            tableHolder.tLayuot.setBackground(ContextCompat.getDrawable(context, R.drawable.t_open_bg));
            tableHolder.tTopLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.t_open_top_bg));

            // Each branch sets the visibility of every row it relies on, because a recycled holder
            // may still carry the visibility left by a different table.
            if ("K8".equals(data.playingMethodType)) {
                //类型
                tableHolder.tCloseLayout.setVisibility(View.GONE);
                tableHolder.tPlayerLayout.setVisibility(View.VISIBLE);
                //赛制
                tableHolder.rl_player_name.setVisibility(View.VISIBLE);
                tableHolder.tPlayerRound.setVisibility(View.VISIBLE);
                tableHolder.rl_player_time.setVisibility(View.VISIBLE);

                // Players at indexes 0 and 1 fill the left and right names. Each nickname goes
                // through StringUtil.nameOmit with a limit of 12.
                if (NullUtil.isNotNull(data.bill) && NullUtil.isNotNull(data.bill.players)) {//bill不为空
                    tableHolder.rl_player_name.setVisibility(View.VISIBLE);
                    tableHolder.player_name_left.setText(StringUtil.nameOmit(data.bill.players.get(0).nickname, 12));
                    tableHolder.player_name_right.setText(StringUtil.nameOmit(data.bill.players.get(1).nickname, 12));
                    // For example, a matchCount of 3 shows "第3场", which means match 3.
                    tableHolder.tPlayerRound.setText("第" + data.bill.matchCount + "场");
                    if (NullUtil.isNotNull(data.timeSec + "")) {//计时开房单小于60秒时，分钟显示为0
                        // Integer division truncates seconds to whole minutes. For example, a
                        // timeSec of 150 shows "2分钟", which means 2 minutes.
                        int matchRatingTime = data.timeSec / 60;
                        tableHolder.player_time_right.setText(MessageFormat.format("{0}分钟", matchRatingTime));
                    }

                } else {//bill 为空
                    // Without a bill or players, the name and match rows are hidden, but the time
                    // row stays visible and still shows minutes from timeSec.
                    tableHolder.rl_player_name.setVisibility(View.GONE);
                    tableHolder.tPlayerRound.setVisibility(View.GONE);
                    tableHolder.player_time_right.setText(MessageFormat.format("{0}分钟", data.timeSec / 60));
                }
            } else {
                //类型
                tableHolder.tCloseLayout.setVisibility(View.GONE);
                tableHolder.tPlayerLayout.setVisibility(View.VISIBLE);
                //赛制
                tableHolder.rl_player_name.setVisibility(View.GONE);
                tableHolder.tPlayerRound.setVisibility(View.GONE);
                tableHolder.rl_player_time.setVisibility(View.VISIBLE);

                if (NullUtil.isNotNull(data.timeSec + "")) {//计时开房单小于60秒时，分钟显示为0
                    int matchRatingTime = data.timeSec / 60;
                    tableHolder.player_time_right.setText(MessageFormat.format("{0}分钟", matchRatingTime));
                }

            }

        } else {//空闲
            // Idle tables get the closed backgrounds and show only the idle section. The player
            // rows are not changed here, because their whole section is hidden.
            tableHolder.tLayuot.setBackground(ContextCompat.getDrawable(context, R.drawable.t_close_bg));
            tableHolder.tTopLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.t_close_top_bg));


            //类型
            tableHolder.tCloseLayout.setVisibility(View.VISIBLE);
            tableHolder.tPlayerLayout.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so that it captures this position's data, not
        // the data of a table the recycled view showed earlier.
        tableHolder.tLayuot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open K8 tables go to the scoring screen. Other open tables go to
                // ProductBillActivity with tableId and bill.billId, or no billId when bill is
                // missing. Idle tables open OpenTableFragment, which needs context to be an
                // AppCompatActivity.
                if ("Using".equals(data.tableStatus)) {//已开房
                    if ("K8".equals(data.playingMethodType)) {//是8球的场合
                        goTokeepScore(data);
                    } else {//其他赛制
                        switch (data.tableStatus) {//开房单的状态
                            case "Using":
                                Bundle bundle = new Bundle();
                                // The billId key is always present. It holds null when the table
                                // has no bill.
                                bundle.putString("tableId", data.tableId);
                                bundle.putString("billId", NullUtil.isNotNull(data.bill) ? data.bill.billId : null);
                                ActivityUtil.startActivity(context, ProductBillActivity.class, bundle);
                                break;
                        }
                    }
                } else {
                    // The cast requires the adapter's context to be an AppCompatActivity.
                    OpenTableFragment.newInstance((AppCompatActivity) context, data, typeName).show();
                }
            }
        });
    }

    /**
     * 点击的台桌中正在打8球  跳转到记分界面
     */
    private void goTokeepScore(ClubTableEntity data) {
        Bundle bundle = new Bundle();
        bundle.putString("tableId", data.tableId);
        bundle.putString("billiardType", data.tableType);
        bundle.putString("matchName", data.playingMethodType);
        bundle.putString("tableNumber", data.tableNumber);
        if (NullUtil.isNotNull(data.bill)) {
            bundle.putString("billId", data.bill.billId);
        }

        ActivityUtil.startActivity(context, SelectOperationActivity.class, bundle);
    }


   /**
    * Its fields are filled by TableAdapter$TableHolder_ViewBinding from the ids named in the
    * BindView annotations.
    */
   static class TableHolder extends ViewHolder {

        @BindView(R.id.t_layuot)
        LinearLayout tLayuot;

        @BindView(R.id.t_top_layout)
        LinearLayout tTopLayout;

        @BindView(R.id.t_table_type)
        TextView tTableType;

        @BindView(R.id.t_table_num)
        TextView tTableNum;


        @BindView(R.id.rl_player_name)
        RelativeLayout rl_player_name;
        @BindView(R.id.player_name_left)
        TextView player_name_left;
        @BindView(R.id.player_name_right)
        TextView player_name_right;

        @BindView(R.id.t_player_round)
        TextView tPlayerRound;
        @BindView(R.id.rl_player_time)
        RelativeLayout rl_player_time;
        @BindView(R.id.player_time_right)
        TextView player_time_right;

        @BindView(R.id.t_player_layout)
        LinearLayout tPlayerLayout;

        @BindView(R.id.t_close_layout)
        LinearLayout tCloseLayout;

        public TableHolder(View itemView) {
            super(itemView);
        }
    }
}
