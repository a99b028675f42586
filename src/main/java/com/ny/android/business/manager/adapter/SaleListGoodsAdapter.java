/*
 * Lists goods chosen for a sale; each row has a name, a price and a number picker bounded by the
 * item's stock. Picker changes are stored in the entity's selectCount and reported through the
 * callback given to the constructor. Dropping a row to zero removes it while other rows remain.
 * Unlike the return-goods adapter, the count lives in selectCount and the maximum is always stock.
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
import com.zalneto.android.core.base.callback.SCallBackNoParams;
import com.zalneto.android.core.util.StringUtil;
import com.view.textview.AddProductNumberView_sale;

import java.util.ArrayList;

public class SaleListGoodsAdapter extends BaseDyeAdapter<ClubProductEntity> {

    private SCallBackNoParams sCallBackNoParams;


    public SaleListGoodsAdapter(Context context, ArrayList<ClubProductEntity> list, SCallBackNoParams sCallBackNoParams) {
        super(context, list);
        this.sCallBackNoParams = sCallBackNoParams;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sale_goods_item;
    }


    @Override
    protected ViewHolder getHolder(View convertView) {
        return new ReturnGoodsHolder(convertView);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void setView(final com.zalneto.android.core.base.holder.ViewHolder holderTemp, final int position, final ClubProductEntity data) {
        final ReturnGoodsHolder holder = (ReturnGoodsHolder) holderTemp;
        // A lone row gets a minimum of 1, so the sale always keeps at least one item. With two or
        // more rows, zero is allowed and triggers removal.
        if (getList().size() > 1) {
            holder.rgiNumberview.setMin(0);
        } else {
            holder.rgiNumberview.setMin(1);
        }
        holder.rgiNumberview.setMax(data.stock);
        // Seeding from selectCount, the field the callback writes, keeps a recycled row showing
        // the chosen count.
        holder.rgiNumberview.setProductStatue(data.selectCount);
        holder.rgiNumberview.setOnValueChangeCallback(count -> {
            data.selectCount = count;
            if (getList().size() > 1 && count == 0) {
                remove(position);//清空编辑框最后清空数据
            }
            // The callback fires after any removal, so a listener reading the list sees it without
            // the zeroed row.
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
