/*
 * Renders each unpaid-table entry as one bill row with a sequence label, play method and table
 * number, creation time, and up to two per-player payment slots. setView first makes both slots
 * visible, because holders are recycled and a slot may still be hidden from an earlier row. It
 * then fills slot one from the first bill and fills slot two only when exactly two bills exist.
 * Each slot is styled by its status or hidden. Tapping a slot whose bill is AllotComplete opens
 * ProductBillActivity with that bill's billId and playerId and then fires the callback given to
 * the constructor.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.manager.activity.ProductBillActivity;
import com.ny.android.business.table.entity.UnpaidTableEntity;
import com.ny.android.business.util.ShowUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.callback.SCallBackNoParams;
import com.zalneto.android.core.util.ActivityUtil;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

import java.text.MessageFormat;
import java.util.Locale;

public class UnpaidBillsAdapter extends BaseRecyclerAdapter<UnpaidTableEntity> {
    /**
     * Called after the payment screen has been started from either slot; it is never called for
     * other statuses.
     */
    private SCallBackNoParams callBackNoParams;

    public UnpaidBillsAdapter(Context mContext, SCallBackNoParams callBackNoParams) {
        super(mContext);
        this.callBackNoParams = callBackNoParams;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.unpaid_bills_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new UnpaidBillsHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, final UnpaidTableEntity data) {
        final UnpaidBillsHolder mHolder = (UnpaidBillsHolder) holder;

        // Resets the slots before filling them; without this, a row reusing a holder whose slot
        // was set to GONE would stay hidden.
        mHolder.ubiOneLayout.setVisibility(View.VISIBLE);
        mHolder.ubiTwoLayout.setVisibility(View.VISIBLE);

        // position is zero-based, so the first row reads 账单#1.
        mHolder.ubiNum.setText(String.format(Locale.getDefault(), "账单#%d", position + 1));
        mHolder.ubiTitle.setText(MessageFormat.format("{0} · {1}号台", data.playingMethodDesc, data.tableNumber));
        // Parses the seconds-precision timestamp and re-formats it to minute precision, so the
        // seconds are dropped from the display.
        mHolder.ubiDate.setText(DateUtil.getFormat(DateUtil.getParse(data.billCreateTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));

        // With a null or empty bills list, both slots are hidden and no click listener is
        // attached.
        if (NullUtil.isNotNull(data.bills) && data.bills.size() > 0) {

            // MessageFormat renders the Double with the default locale's number format, so an
            // amount of 12.0 shows as 支付12元 and 1234.5 as 支付1,234.5元.
            mHolder.ubiOneMoney.setText(MessageFormat.format("支付{0}元", Double.valueOf(StringUtil.keep2Decimal(Double.valueOf(data.bills.get(0).amount)))));
            mHolder.ubiOneNum.setText(ShowUtil.stringLengthLimit(data.bills.get(0).playerName, 6));
            // A String switch throws NullPointerException if status is null, so every bill needs a
            // status. AllotComplete shows an orange call-to-action, and BillComplete shows plain
            // text with no background.
            switch (data.bills.get(0).status) {
                case "AllotComplete":
                    mHolder.ubiOneStatue.setText("前往支付");
                    mHolder.ubiOneStatue.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_orange_xml_5dc));
                    mHolder.ubiOneStatue.setTextColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case "BillComplete":
                    mHolder.ubiOneStatue.setText("已支付");
                    mHolder.ubiOneStatue.setBackground(null);
                    mHolder.ubiOneStatue.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                    break;
                case "NotBill":
                    mHolder.ubiOneStatue.setText("无需支付");
                    mHolder.ubiOneStatue.setBackground(null);
                    mHolder.ubiOneStatue.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                    mHolder.ubiOneLayout.setVisibility(View.GONE);
                    break;
                // NotBill and any unrecognised status both leave slot one hidden.
                default:
                    mHolder.ubiOneLayout.setVisibility(View.GONE);
                    break;
            }

            // Only a size of exactly two fills slot two. With one bill, or with three or more, the
            // else branch hides it, and bills beyond the second are never shown.
            if (data.bills.size() == 2) {
                mHolder.ubiTwoNum.setText(ShowUtil.stringLengthLimit(data.bills.get(1).playerName, 6));
                mHolder.ubiTwoMoney.setText(MessageFormat.format("支付{0}元", Double.valueOf(StringUtil.keep2Decimal(Double.valueOf(data.bills.get(1).amount)))));
                switch (data.bills.get(1).status) {
                    case "AllotComplete":
                        mHolder.ubiTwoStatue.setText("前往支付");
                        mHolder.ubiTwoStatue.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_orange_xml_5dc));
                        mHolder.ubiTwoStatue.setTextColor(ContextCompat.getColor(context, R.color.white));
                        break;
                    case "BillComplete":
                        mHolder.ubiTwoStatue.setText("已支付");
                        mHolder.ubiTwoStatue.setBackground(null);
                        mHolder.ubiTwoStatue.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                        break;
                    case "NotBill":
                        mHolder.ubiTwoStatue.setText("无需支付");
                        mHolder.ubiTwoStatue.setBackground(null);
                        mHolder.ubiTwoStatue.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                        mHolder.ubiTwoLayout.setVisibility(View.GONE);
                        break;
                    default:
                        mHolder.ubiTwoLayout.setVisibility(View.GONE);
                        break;
                }
                // The listener re-reads the status at tap time, so it acts only if the bill is
                // AllotComplete when clicked, not when bound.
                mHolder.ubiTwoStatue.setOnClickListener(view1 -> {
                    if (data.bills.get(1).status.equals("AllotComplete")) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("billId", data.bills.get(1).billId);
                        bundle1.putString("playerId", data.bills.get(1).playerId);
                        ActivityUtil.startActivity(context, ProductBillActivity.class, bundle1);

                        callBackNoParams.onCallBack();
                    }
                });
            } else {
                mHolder.ubiTwoLayout.setVisibility(View.GONE);
            }

            // Set on every bind, so it replaces the listener left by the row that previously used
            // this holder.
            mHolder.ubiOneStatue.setOnClickListener(view1 -> {
                if (data.bills.get(0).status.equals("AllotComplete")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("billId", data.bills.get(0).billId);
                    bundle1.putString("playerId", data.bills.get(0).playerId);
                    ActivityUtil.startActivity(context, ProductBillActivity.class, bundle1);

                    callBackNoParams.onCallBack();
                }
            });
        } else {
            mHolder.ubiOneLayout.setVisibility(View.GONE);
            mHolder.ubiTwoLayout.setVisibility(View.GONE);
        }
    }

    static class UnpaidBillsHolder extends RecyclerViewHolder {
        @BindView(R.id.ubi_num)
        TextView ubiNum;
        @BindView(R.id.ubi_title)
        TextView ubiTitle;
        @BindView(R.id.ubi_date)
        TextView ubiDate;
        @BindView(R.id.ubi_one_num)
        TextView ubiOneNum;
        @BindView(R.id.ubi_one_money)
        TextView ubiOneMoney;
        @BindView(R.id.ubi_one_statue)
        TextView ubiOneStatue;
        @BindView(R.id.ubi_one_layout)
        RelativeLayout ubiOneLayout;
        @BindView(R.id.ubi_two_num)
        TextView ubiTwoNum;
        @BindView(R.id.ubi_two_money)
        TextView ubiTwoMoney;
        @BindView(R.id.ubi_two_statue)
        TextView ubiTwoStatue;
        @BindView(R.id.ubi_two_layout)
        RelativeLayout ubiTwoLayout;

        public UnpaidBillsHolder(View view) {
            super(view);
        }
    }
}
