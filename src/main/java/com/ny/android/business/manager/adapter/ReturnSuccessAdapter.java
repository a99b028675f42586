/*
 * List adapter for a result screen of returned products. For each ClubProductEntity, setView
 * writes the name, the count prefixed with "x" and the line amount from count times price into a
 * ReturnSuccessHolder, whose fields the generated binding fills.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;

/**
 * The returned goods on the return result screen: name, returned count and the amount
 * (selectCount × price).
 */
public class ReturnSuccessAdapter extends BaseDyeAdapter<ClubProductEntity> {

    public ReturnSuccessAdapter(Context context, ArrayList<ClubProductEntity> list) {
        super(context, list);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.return_success_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new ReturnSuccessHolder(view);
    }

    /**
     * The cast relies on the base adapter passing back the holder made by getHolder.
     */
    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, ClubProductEntity entity) {
        ReturnSuccessHolder successHolder = (ReturnSuccessHolder) holder;
        successHolder.rsi_name.setText(entity.name);
        // %d needs an integer type for selectCount; for example, 3 becomes "x3".
        successHolder.rsi_count.setText(String.format("x%d", entity.selectCount));
        // Line amount before formatting, e.g. selectCount 3 and price 20 give 60, which
        // formatPriceStr then turns into display text.
        successHolder.rsi_amount.setText(StringUtil.formatPriceStr(entity.selectCount * entity.price));
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    class ReturnSuccessHolder extends ViewHolder {
        @BindView(R.id.rsi_name)
        TextView rsi_name;
        @BindView(R.id.rsi_count)
        TextView rsi_count;
        @BindView(R.id.rsi_amount)
        TextView rsi_amount;

        public ReturnSuccessHolder(View view) {
            super(view);
        }
    }
}
