/*
 * Shows a list of consumed goods, one row per ClubProductEntity, with name, unit price, quantity
 * and line total. The adapter supplies the row layout and a holder whose annotated fields are
 * filled by the matching binding class. setView then writes each entity's values into those
 * fields.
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
 * 商品消费明细
 */
public class GoodsConsumptionListAdapter extends BaseDyeAdapter<ClubProductEntity> {

    public GoodsConsumptionListAdapter(Context context, ArrayList<ClubProductEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.goods_consumption_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new GoodsConsumptionHolder(view);
    }

    @Override
    protected void setView(final com.zalneto.android.core.base.holder.ViewHolder holder, final int position, ClubProductEntity cpe) {
        // The cast holds because getHolder creates only GoodsConsumptionHolder instances for this
        // adapter.
        final GoodsConsumptionHolder gpcHolder = (GoodsConsumptionHolder) holder;
        gpcHolder.gci_name.setText(cpe.name);
        gpcHolder.gci_single_price.setText(StringUtil.formatPriceStr(cpe.price));
        gpcHolder.gci_count.setText(String.valueOf(cpe.clubProductCount));
        // The line total is unit price times count, computed before formatting; for example a
        // price of 12 and a count of 3 passes 36 to formatPriceStr.
        gpcHolder.gci_price.setText(StringUtil.formatPriceStr(cpe.price * cpe.clubProductCount));
    }

    static class GoodsConsumptionHolder extends ViewHolder {

        /**
         * These ids must exist in the row layout so the binding class can find each view.
         */
        @BindView(R.id.gci_name)
        TextView gci_name;
        @BindView(R.id.gci_single_price)
        TextView gci_single_price;
        @BindView(R.id.gci_count)
        TextView gci_count;
        @BindView(R.id.gci_price)
        TextView gci_price;

        public GoodsConsumptionHolder(View view) {
            super(view);
        }
    }

}
