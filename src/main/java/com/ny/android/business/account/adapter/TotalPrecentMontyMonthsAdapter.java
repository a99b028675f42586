/*
 * Lists monthly commission totals, one CommissionsIncomeEntity per row, in
 * total_order_payment_recoder, the same layout TurnoverAdapter uses. setView hides the bottom
 * text, shows the right arrow, puts createDate on the left unchanged and the price-formatted
 * commissions on the right.
 */
package com.ny.android.business.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.account.entity.CommissionsIncomeEntity;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.StringUtil;

/**
 * @Description 月提成列表
 */
public class TotalPrecentMontyMonthsAdapter extends BaseRecyclerAdapter<CommissionsIncomeEntity> {

    @Override
    public int getContentViewId() {
        return R.layout.total_order_payment_recoder;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new TotalPrecentMoneyHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position,
                           CommissionsIncomeEntity entity) {
        TotalPrecentMoneyHolder totalPrecentMoneyHolder = (TotalPrecentMoneyHolder) holder;
        // The bottom text is hidden and the arrow shown on every bind, so each row looks the same
        // whatever a recycled view showed before; TurnoverAdapter hides the arrow instead.
        totalPrecentMoneyHolder.ptlr_bottom.setVisibility(View.GONE);
        totalPrecentMoneyHolder.ptlr_right_arrow.setVisibility(View.VISIBLE);
        // createDate is shown as received, whereas TurnoverAdapter reformats its date to year and
        // month.
        totalPrecentMoneyHolder.ptlr_left.setText(entity.createDate);
        totalPrecentMoneyHolder.ptlr_right.setText(StringUtil.formatPriceStr(Double.valueOf(entity.commissions)));
    }

    /**
     * Protected, so only subclasses and this package can create the adapter; it passes null to the
     * base constructor where the other adapters pass a Context.
     */
    protected TotalPrecentMontyMonthsAdapter() {
        super(null);
    }

    class TotalPrecentMoneyHolder extends RecyclerViewHolder {

        @BindView(R.id.ptlr_left)
        TextView ptlr_left;
        @BindView(R.id.ptlr_right)
        TextView ptlr_right;
        @BindView(R.id.ptlr_right_arrow)
        ImageView ptlr_right_arrow;
        @BindView(R.id.ptlr_bottom)
        TextView ptlr_bottom;

        public TotalPrecentMoneyHolder(View v) {
            super(v);
        }
    }
}
