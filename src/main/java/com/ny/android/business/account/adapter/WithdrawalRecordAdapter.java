/*
 * Fills rows of a withdrawal-record list from WithdrawalPaymentRecordEntity items. The base
 * adapter asks for the row layout and a holder for each inflated view. It then calls setView with
 * a position and its entity, which writes the id, account, amount and dates and sets a two-step
 * progress display (text, colour and indicator image for a second and a third step) from the
 * record's status string.
 */
package com.ny.android.business.account.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.account.entity.WithdrawalPaymentRecordEntity;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.NullUtil;

public class WithdrawalRecordAdapter extends BaseRecyclerAdapter<WithdrawalPaymentRecordEntity> {

    public WithdrawalRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.withdrawal_record_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        // setView casts every holder it gets back to this type, so this factory must keep
        // returning WithdrawalRecordHodler or that cast fails.
        return new WithdrawalRecordHodler(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, WithdrawalPaymentRecordEntity data) {
        WithdrawalRecordHodler hodler = (WithdrawalRecordHodler) holder;
        // The id is inserted after a fixed label with %s; a null id prints as the text "null",
        // because String.format renders null that way.
        hodler.wri_num.setText(String.format("提现记录编号：%s", data.id));
        // Builds "bankName (label + bankCardNo)"; for bankName "ABC" and bankCardNo "1234" the
        // result is "ABC (" followed by the label, "1234" and ")".
        hodler.wri_account.setText(String.format("%s (尾号%s)", data.bankName, data.bankCardNo));
        hodler.wri_amount.setText(data.amountDesc);
        // The raw applyTime string is passed to DateUtil.getParseFormat with the pattern
        // yyyy-MM-dd, so only the date part is shown.
        hodler.wri_withdrawal_date.setText(DateUtil.getParseFormat(data.applyTime, "yyyy-MM-dd"));

        // The else branch clears the text explicitly because rows are recycled: without it a
        // record with no completion date would show the date left over from a previously bound
        // row.
        if (NullUtil.isNotNull(data.completeDate)) {
            hodler.wri_complete_date.setText(DateUtil.getParseFormat(data.completeDate, "yyyy-MM-dd"));
        } else {
            hodler.wri_complete_date.setText("");
        }

        // status must be non-null, since a switch on a null String throws NullPointerException.
        // Every branch sets all seven step properties, so no value carries over from a reused row.
        switch (data.status) {
            // Auditing highlights the second step (orange indicator and text) and greys the third.
            case "Auditing":
                hodler.wri_schedule_status_text_second.setText(R.string.on_auditing);
                hodler.wri_schedule_status_text_third.setText(R.string.wait_pay_money);
                hodler.wri_indicate_second.setImageResource(R.drawable.bg_schedule_indicate_orange);
                hodler.wri_indicate_third.setImageResource(R.drawable.bg_schedule_indicate_gray);
                hodler.wri_schedule_status_text_second.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
                hodler.wri_schedule_status_text_third.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                hodler.wri_complete_date.setVisibility(View.VISIBLE);
                break;
            // Audited moves the highlight to the third step, showing the paid text, and greys the
            // second step.
            case "Audited":
                hodler.wri_schedule_status_text_second.setText(R.string.have_audit);
                hodler.wri_schedule_status_text_third.setText(R.string.have_pay_money);
                hodler.wri_indicate_second.setImageResource(R.drawable.bg_schedule_indicate_gray);
                hodler.wri_indicate_third.setImageResource(R.drawable.bg_schedule_indicate_orange);
                hodler.wri_schedule_status_text_second.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                hodler.wri_schedule_status_text_third.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
                hodler.wri_complete_date.setVisibility(View.VISIBLE);
                break;
            // Reject uses the same colours as Audited; only the third step's text differs, showing
            // a failure message instead of paid.
            case "Reject":
                hodler.wri_schedule_status_text_second.setText(R.string.have_audit);
                hodler.wri_schedule_status_text_third.setText(R.string.withdrawal_failure);
                hodler.wri_indicate_second.setImageResource(R.drawable.bg_schedule_indicate_gray);
                hodler.wri_indicate_third.setImageResource(R.drawable.bg_schedule_indicate_orange);
                hodler.wri_schedule_status_text_second.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                hodler.wri_schedule_status_text_third.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
                hodler.wri_complete_date.setVisibility(View.VISIBLE);
                break;
            // Any other status looks like Auditing but hides the completion date with INVISIBLE,
            // which keeps its layout space. That is why the three named cases must set it back to
            // VISIBLE.
            default:
                hodler.wri_schedule_status_text_second.setText(R.string.on_auditing);
                hodler.wri_schedule_status_text_third.setText(R.string.wait_pay_money);
                hodler.wri_indicate_second.setImageResource(R.drawable.bg_schedule_indicate_orange);
                hodler.wri_indicate_third.setImageResource(R.drawable.bg_schedule_indicate_gray);
                hodler.wri_schedule_status_text_second.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
                hodler.wri_schedule_status_text_third.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                hodler.wri_complete_date.setVisibility(View.INVISIBLE);
                break;
        }


    }

    /**
     * Its fields are filled by the generated ViewBinding class and must stay non-private so that
     * class can assign them.
     */
    class WithdrawalRecordHodler extends RecyclerViewHolder {
        @BindView(R.id.wri_indicate_second)
        ImageView wri_indicate_second;
        @BindView(R.id.wri_indicate_third)
        ImageView wri_indicate_third;
        @BindView(R.id.wri_num)
        TextView wri_num;
        @BindView(R.id.wri_amount)
        TextView wri_amount;
        @BindView(R.id.wri_account)
        TextView wri_account;
        @BindView(R.id.wri_withdrawal_date)
        TextView wri_withdrawal_date;
        @BindView(R.id.wri_complete_date)
        TextView wri_complete_date;
        @BindView(R.id.wri_schedule_status_text_second)
        TextView wri_schedule_status_text_second;
        @BindView(R.id.wri_schedule_status_text_third)
        TextView wri_schedule_status_text_third;

        public WithdrawalRecordHodler(View itemView) {
            super(itemView);
        }
    }
}
