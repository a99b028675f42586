/*
 * Lists monthly turnover, one TurnoverEntity per row, reusing the total_order_payment_recoder
 * layout. setView hides both the bottom text and the arrow, shows the month on the left and the
 * price-formatted club income on the right.
 */
package com.ny.android.business.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.account.entity.TurnoverEntity;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.StringUtil;

/**
 * @Description 月营业额
 */
public class TurnoverAdapter extends BaseRecyclerAdapter<TurnoverEntity> {

    public TurnoverAdapter(Context context) {
        super(context);
    }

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
                           TurnoverEntity entity) {
        TotalPrecentMoneyHolder totalPrecentMoneyHolder = (TotalPrecentMoneyHolder) holder;
        // Both optional views are hidden on every bind, so rows carry no arrow and none keeps an
        // arrow from a recycled view.
        totalPrecentMoneyHolder.ptlr_bottom.setVisibility(View.GONE);
        totalPrecentMoneyHolder.ptlr_right_arrow.setVisibility(View.GONE);
        // createDate goes through DateUtil.getParseFormat with the pattern "yyyy-MM", so the left
        // column shows only the year and month.
        totalPrecentMoneyHolder.ptlr_left.setText(DateUtil.getParseFormat(entity.createDate, "yyyy-MM"));
        // clubIncome becomes a Double through Double.valueOf before StringUtil.formatPriceStr
        // turns it into price text.
        totalPrecentMoneyHolder.ptlr_right.setText(StringUtil.formatPriceStr(Double.valueOf(entity.clubIncome)));
    }

    /**
     * Same views and ids as the monthly commission holder, but declared here so that this adapter
     * has its own binding class.
     */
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
