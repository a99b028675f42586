/*
 * Lists club income entries, one per row, with the date on the left and the formatted tradeAmount
 * on the right. It shares the total_order_payment_recoder row layout with
 * ClubMonthsAndDaysSalesIncomesAdapter and reuses that adapter's holder class name. setView hides
 * the bottom text and shows the arrow on every bind.
 */
package com.ny.android.business.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.club.entity.ClubIncomeEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.StringUtil;

public class ClubDaysSalesIncomesAdapter extends BaseRecyclerAdapter<ClubIncomeEntity> {

	public ClubDaysSalesIncomesAdapter(Context context) {
		super(context);
	}

	@Override
	public int getContentViewId() {
		return R.layout.total_order_payment_recoder;
	}

	@Override
	protected RecyclerViewHolder getHolder(View view) {
		return new ClubMonthsAndDaysSalesIncomesHolder(view);
	}

	@Override
	protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int position, ClubIncomeEntity entity) {
		ClubMonthsAndDaysSalesIncomesHolder monthsDaysSalesHolder = (ClubMonthsAndDaysSalesIncomesHolder) viewHolder;

		// Visibility is set on every bind because a reused holder keeps whatever an earlier row
		// left.
		monthsDaysSalesHolder.ptlr_bottom.setVisibility(View.GONE);
		monthsDaysSalesHolder.ptlr_right_arrow.setVisibility(View.VISIBLE);
		monthsDaysSalesHolder.ptlr_left.setText(entity.date);
		// The amount passes through StringUtil.formatPriceStr, the same formatting the withdrawal
		// screen uses for the balance.
		monthsDaysSalesHolder.ptlr_right.setText(StringUtil.formatPriceStr(entity.tradeAmount));
	}

	class ClubMonthsAndDaysSalesIncomesHolder extends RecyclerViewHolder {

		@BindView(R.id.ptlr_left)
		TextView ptlr_left;
		@BindView(R.id.ptlr_bottom)
		TextView ptlr_bottom;
		@BindView(R.id.ptlr_right)
		TextView ptlr_right;
		@BindView(R.id.ptlr_right_arrow)
		ImageView ptlr_right_arrow;

		public ClubMonthsAndDaysSalesIncomesHolder(View view) {
			super(view);
		}
	}
}
