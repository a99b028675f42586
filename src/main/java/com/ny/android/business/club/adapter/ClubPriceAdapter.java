/*
 * Lists club price groups. Each row shows a name and a table count, a nested list built from the
 * entity's prices, and an edit button. The nested ClubPriceDateAdapter nests
 * ClubPriceTimeframeAdapter in turn, giving three levels: group, day type, time slot. Tapping edit
 * hands the row's entity to the callback given at construction. Whether edit is shown depends on
 * the user identity and a stored preference.
 */
package com.ny.android.business.club.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.club.entity.ClubPriceEntity;
import com.ny.android.business.util.SharedPreferenceUtil;
import com.ny.android.business.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.NullUtil;

import java.text.MessageFormat;

public class ClubPriceAdapter extends BaseRecyclerAdapter<ClubPriceEntity> {
    /**
     * Receives the entity of the row whose edit button was tapped.
     */
    private SCallBack<ClubPriceEntity> callBack;

    public ClubPriceAdapter(Context context, SCallBack<ClubPriceEntity> callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.club_price_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new ClubPriceHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position,
            ClubPriceEntity entity) {
        ClubPriceHolder clubPriceHolder = (ClubPriceHolder) holder;
        // A missing name shows as empty text instead of leaving a recycled row's old name visible.
        if (NullUtil.isNotNull(entity.name)) {
            clubPriceHolder.cpiName.setText(entity.name);
        } else {
            clubPriceHolder.cpiName.setText("");
        }
        // String.valueOf stops MessageFormat from grouping digits, so a tableCount of 1200 shows
        // as [1200张台] rather than [1,200张台]; 8 shows as [8张台].
        clubPriceHolder.cpiTableCount.setText(MessageFormat.format("[{0}张台]", String.valueOf(entity.tableCount)));
        // A new layout manager and nested adapter are built on every bind, because a recycled
        // holder may still show another entity's prices.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        clubPriceHolder.cpiRecyclerview.setLayoutManager(linearLayoutManager);
        clubPriceHolder.cpiRecyclerview.setAdapter(new ClubPriceDateAdapter(context, entity.prices));
        // 这些身份不可编辑价格
        switch (UserUtil.getUserIdentity()) {
            case 2:
            case 5:
            case 7:
                // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or
                // not edit is shown.
                clubPriceHolder.cpiEdit.setVisibility(View.INVISIBLE);
                break;
            default:
                // Other identities see edit only when the stored IsSupportRating value is not
                // Common. If nothing is stored, the default "" applies and the button is shown.
                String isSupport = SharedPreferenceUtil.get(context, "IsSupportRating", "");
                if (isSupport.equals("Common")) {
                    clubPriceHolder.cpiEdit.setVisibility(View.INVISIBLE);
                } else {
                    clubPriceHolder.cpiEdit.setVisibility(View.VISIBLE);
                }
                break;
        }
        // The listener is reset on every bind so a recycled holder reports the entity it now
        // shows, not an earlier one.
        clubPriceHolder.cpiEdit.setOnClickListener(view -> callBack.onCallBack(entity));
    }

    class ClubPriceHolder extends RecyclerViewHolder {
        @BindView(R.id.cpi_name)
        TextView cpiName;
        @BindView(R.id.cpi_table_count)
        TextView cpiTableCount;
        @BindView(R.id.cpi_edit)
        TextView cpiEdit;
        @BindView(R.id.cpi_recyclerview)
        RecyclerView cpiRecyclerview;

        public ClubPriceHolder(View itemView) {
            super(itemView);
        }
    }
}
