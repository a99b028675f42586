/*
 * Lists products for sale or refund, each row showing name, price, a stock or sold-today line, and
 * a quantity picker. setView sets the picker's range and preselected count from the entity, and
 * sends every picker change back to the entity and to the caller's callback. The isRefund flag,
 * fixed at construction, switches the count text and is passed to the picker.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.manager.entity.ClubProductEntity;
import com.ny.android.business.util.HtmlDescUtil;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.StringUtil;
import com.view.textview.AddProductNumberView;

/**
 * 商品出售
 */
public class ProductAdapter extends BaseDyeAdapter<ClubProductEntity> {

    /**
     * Receives the row's entity after each quantity change, with selectCount already updated.
     */
    private SCallBack<ClubProductEntity> callBack;
    private boolean isRefund;

    public ProductAdapter(Context context, boolean isRefund, SCallBack<ClubProductEntity> callBack) {
        super(context);
        this.callBack = callBack;
        this.isRefund = isRefund;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.commodity_sales_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new CommoditySalesHolder(view);
    }

    @Override
    protected void setView(final com.zalneto.android.core.base.holder.ViewHolder holder, final int position, final ClubProductEntity data) {
        final CommoditySalesHolder csh = (CommoditySalesHolder) holder;
        csh.csiNumberview.setMin(1);//消费最小值为1
        // With zero stock the range becomes 1 to 1 rather than 1 to 0, which keeps the max from
        // falling below the min. Otherwise stock sets the max, so a stock of 5 allows 1 to 5.
        if (data.stock == 0) {
            csh.csiNumberview.setMax(1);
        } else {
            csh.csiNumberview.setMin(1);
            csh.csiNumberview.setMax(data.stock);
        }
        csh.csiNumberview.setProductStatue(data.stock, isRefund);//设置商品库存
        csh.csiNumberview.setSelectStatue(data.selectCount);//设置预选
        // In refund mode the stock value is shown as today's sales count, so a stock of 3 shows
        // "今日已售：3". Otherwise HtmlDescUtil builds the text from stock.
        if(isRefund){
            csh.csiCount.setText("今日已售："+data.stock);
        }else{
            HtmlDescUtil.setProductCont(csh.csiCount,data.stock);
        }
        csh.csiName.setText(data.name);
        csh.csiPrice.setText(StringUtil.formatPriceRemainStr(data.price));
        // The listener is replaced on every bind, so a recycled row updates the entity now bound
        // to it. The count is written onto the entity itself, so setSelectStatue shows it again
        // when the row is rebound.
        csh.csiNumberview.setOnValueChangeCallback(count -> {
            data.selectCount = count;
            callBack.onCallBack(data);
        });
    }

    class CommoditySalesHolder extends ViewHolder {

        @BindView(R.id.csi_name)
        TextView csiName;
        @BindView(R.id.csi_price)
        TextView csiPrice;
        @BindView(R.id.csi_count)
        TextView csiCount;
        @BindView(R.id.csi_numberview)
        AddProductNumberView csiNumberview;

        public CommoditySalesHolder(View view) {
            super(view);
        }
    }

}
