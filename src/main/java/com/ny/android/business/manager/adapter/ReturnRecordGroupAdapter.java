/*
 * Shows return records grouped by day. Each group row gets its date reformatted and its payment
 * description rendered from HTML. It then shows either a nested vertical list of that day's
 * product flows or an empty-state label when there are none. Each bind builds a new inner adapter
 * over the group's clubProductFlow list, so the nested list reflects the group currently in the
 * row.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.manager.entity.ProductRecordListEntity;
import com.ny.android.business.util.HtmlUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.NullUtil;

public class ReturnRecordGroupAdapter extends BaseRecyclerAdapter<ProductRecordListEntity> {


    public ReturnRecordGroupAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.retail_record_group_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View convertView) {
        return new ReturnRecordGroupHolder(convertView);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holderTemp, int position, ProductRecordListEntity innerReturnRecordGroup) {
        ReturnRecordGroupHolder holder = (ReturnRecordGroupHolder) holderTemp;
        // A null group leaves the recycled row showing whatever it last held.
        if (null != innerReturnRecordGroup) {
            // The stored yyyy-MM-dd text is parsed and reprinted as month.day, dropping the year.
            holder.tv_date.setText(DateUtil.getFormat(DateUtil.getParse(innerReturnRecordGroup.date, "yyyy-MM-dd"), "MM.dd"));
            holder.tv_products_price_desc.setText(HtmlUtil.getTextFromHtml(innerReturnRecordGroup.payDesc));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // A fresh layout manager is created on every bind because a layout manager can belong
            // to only one RecyclerView.
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.tv_round_recyclerview.setLayoutManager(linearLayoutManager);
            // Null and empty flow lists both take the else branch. Each branch sets both views, so
            // exactly one of the nested list and the empty label is visible after every bind.
            if (NullUtil.isNotNull(innerReturnRecordGroup.clubProductFlow) && innerReturnRecordGroup.clubProductFlow.size() > 0) {
                holder.tv_round_recyclerview.setVisibility(View.VISIBLE);
                holder.not_yet_reported_gold.setVisibility(View.GONE);
                // Because a new adapter is created per bind, the nested list is rebuilt from
                // scratch each time the row is recycled or refreshed.
                innerReturnRecordGroupAdapter inner = new innerReturnRecordGroupAdapter(context, innerReturnRecordGroup.clubProductFlow);
                holder.tv_round_recyclerview.setAdapter(inner);
            } else {
                holder.not_yet_reported_gold.setVisibility(View.VISIBLE);
                holder.tv_round_recyclerview.setVisibility(View.GONE);
            }
        }
    }

    class ReturnRecordGroupHolder extends RecyclerViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_products_price_desc)
        TextView tv_products_price_desc;
        @BindView(R.id.tv_round_recyclerview)
        RecyclerView tv_round_recyclerview;
        @BindView(R.id.not_yet_reported_gold)
        TextView not_yet_reported_gold;

        public ReturnRecordGroupHolder(View rootView) {
            super(rootView);
        }
    }
}
