/*
 * Shows goods rows with a name, a price and a number picker whose value is written back into each
 * entity's clubProductCount. Every change notifies the no-argument callback, and a row set to zero
 * is removed while other rows remain. The picker's upper limit depends on the type field: the
 * refundable maximum for "return", and the stock otherwise.
 */
package com.ny.android.business.manager.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.callback.SCallBackNoParams;
import com.zalneto.android.core.util.StringUtil;
import com.view.textview.AddProductNumberView_sale;

public class ReturnGoodsAdapter extends BaseDyeAdapter<ClubProductEntity> {

    protected ReturnGoodsAdapter() {
        super(null);
    }

    private SCallBackNoParams sCallBackNoParams;
    private String type;
    @Override
    public boolean isSetRippleBg() {
        return false;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.return_goods_item;
    }


    @Override
    protected ViewHolder getHolder(View convertView) {
        return new ReturnGoodsHolder(convertView);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void setView(final com.zalneto.android.core.base.holder.ViewHolder holderTemp, final int position, final ClubProductEntity data) {
        final ReturnGoodsHolder holder = (ReturnGoodsHolder) holderTemp;
        // With one row left, the minimum is 1, so the last item cannot be stepped down to zero and
        // removed. With two or more rows, zero is allowed.
        if (getList().size() > 1) {
            holder.rgiNumberview.setMin(0);
        } else {
            holder.rgiNumberview.setMin(1);
        }
        // type must be non-null before any row is bound, because equals is called on it.
        if (type.equals("return")) {
            holder.rgiNumberview.setMax(data.refundMaxCount);
        }else{
            holder.rgiNumberview.setMax(data.stock);
        }
        // The picker is seeded from clubProductCount, the same field the callback writes, so the
        // shown value survives row recycling.
        holder.rgiNumberview.setProductStatue(data.clubProductCount);
        holder.rgiNumberview.setOnValueChangeCallback(count -> {
            data.clubProductCount = count;
            if (getList().size() > 1 && count == 0) {
                remove(position);//清空编辑框最后清空数据
            }
            sCallBackNoParams.onCallBack();
        });
        holder.rgiName.setText(data.name);
        holder.rgiPrice.setText(StringUtil.formatPriceStr(data.price));
    }

    class ReturnGoodsHolder extends ViewHolder {
        @BindView(R.id.rgi_name)
        TextView rgiName;
        @BindView(R.id.rgi_price)
        TextView rgiPrice;
        @BindView(R.id.rgi_numberview)
        AddProductNumberView_sale rgiNumberview;

        public ReturnGoodsHolder(View itemView) {
            super(itemView);
        }
    }

}
