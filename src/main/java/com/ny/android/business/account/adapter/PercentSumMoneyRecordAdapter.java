/*
 * Lists commission payment records, one WithdrawalPercentPaymentEntity per row. Rows are inflated
 * from percent_sum_money_record_item, getHolder wraps them in WithdrawalRecordHodler, and setView
 * copies three caption/value pairs from the entity: amount, remark and creation date. A marker
 * image is shown only for records of type 1.
 */
package com.ny.android.business.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.account.entity.WithdrawalPercentPaymentEntity;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.StringUtil;

/**
 * @Description 提成记录
 */
public class PercentSumMoneyRecordAdapter extends BaseRecyclerAdapter<WithdrawalPercentPaymentEntity> {

    public PercentSumMoneyRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.percent_sum_money_record_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new WithdrawalRecordHodler(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position,
                           WithdrawalPercentPaymentEntity entity) {
        WithdrawalRecordHodler withdrawalHoldder = (WithdrawalRecordHodler) holder;
        // The captions come from the entity as well (amountText, remarkText, createDateText), so
        // the row labels are whatever the data supplies, not fixed text in the layout.
        withdrawalHoldder.psmri_money_desc.setText(entity.amountText);
        // Only the amount passes through StringUtil.formatPriceStr; remark and createDate are
        // shown exactly as they arrive.
        withdrawalHoldder.psmri_money.setText(StringUtil.formatPriceStr(entity.amount));
        withdrawalHoldder.psmri_remark_desc.setText(entity.remarkText);
        withdrawalHoldder.psmri_remark.setText(entity.remark);
        withdrawalHoldder.psmri_date_desc.setText(entity.createDateText);
        withdrawalHoldder.psmri_date.setText(entity.createDate);
        // Only type 1 shows the mark; 0, 2 or any other value hides it. Both states are set
        // because rows are recycled and would otherwise keep an old visibility.
        if (entity.type == 1) {
            withdrawalHoldder.psmri_mark.setVisibility(View.VISIBLE);
        } else {
            withdrawalHoldder.psmri_mark.setVisibility(View.GONE);
        }
    }

    class WithdrawalRecordHodler extends RecyclerViewHolder {

        @BindView(R.id.psmri_money)
        TextView psmri_money;
        @BindView(R.id.psmri_remark)
        TextView psmri_remark;
        @BindView(R.id.psmri_date)
        TextView psmri_date;
        @BindView(R.id.psmri_money_desc)
        TextView psmri_money_desc;
        @BindView(R.id.psmri_remark_desc)
        TextView psmri_remark_desc;
        @BindView(R.id.psmri_date_desc)
        TextView psmri_date_desc;
        @BindView(R.id.psmri_mark)
        ImageView psmri_mark;

        public WithdrawalRecordHodler(View v) {
            super(v);
        }
    }
}
