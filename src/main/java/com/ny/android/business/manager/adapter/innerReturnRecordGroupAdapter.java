/*
 * Shows one row per product stock record, holding a change-kind label, product name, operator
 * name, and a signed price. setView maps updateType to a code (Purchase 0, Refund 1, Sale 2),
 * resets all four texts to the default colour, and then colours refund rows blue. A positive price
 * gets an explicit plus sign. Because holders are recycled, any field the method skips keeps the
 * value from the row shown there before.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.manager.entity.ProductRecordByDay;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 零售退货记录——里面有订货记录
 */
public class innerReturnRecordGroupAdapter extends BaseRecyclerAdapter<ProductRecordByDay> {

    /**
     * The given list becomes the adapter's initial data through the base adapter constructor.
     */
    public innerReturnRecordGroupAdapter(Context mContext, ArrayList<ProductRecordByDay> memberChildrenList) {
        super(mContext, memberChildrenList);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.retail_record_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new innerReturnHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, final ProductRecordByDay productListBean) {

        innerReturnHolder mViewHolder= (innerReturnHolder) holder;
        // A null entry returns before anything is set, so the recycled row keeps its previous
        // content.
        if (!NullUtil.isNotNull(productListBean)){
            return;
        }

        // Stays empty when price is null, which leaves the price view blank.
        String priceSymbol = "";
        if (NullUtil.isNotNull(productListBean.price)){
            // MessageFormat applies locale number formatting. For example, 5 gives +5, 1234.5
            // gives +1,234.5, -3 gives -3, and 0 gives 0 because zero takes the else branch.
            if (productListBean.price > 0){
                priceSymbol = MessageFormat.format("+{0}",productListBean.price);
            }else {
                priceSymbol = MessageFormat.format("{0}",productListBean.price);
            }
        }
        int recordType = -1;
        // Throws NullPointerException if updateType is null. An unknown value keeps recordType at
        // -1.
        switch (productListBean.updateType) {
            case "Refund":
                recordType=1;
                break;
            case "Sale":
                recordType=2;
                break;
            case "Purchase":
                recordType=0;
                break;
        }

        // 0:入货  1：退货  2:售货
        mViewHolder.tv_sell_out.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        mViewHolder.tv_products.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        mViewHolder.tv_operator.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        mViewHolder.tv_products_price_desc.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        // Purchase and Sale rows keep the default colour set above. For -1, tv_sell_out text is
        // not set, so it shows whatever text the recycled view held.
        switch (recordType){
            case 0:
                mViewHolder.tv_sell_out.setText("进货");
                break;
            case 1:
                mViewHolder.tv_sell_out.setText("退货");
                mViewHolder.tv_sell_out.setTextColor(ContextCompat.getColor(context,R.color.blue_00a0f4));
                mViewHolder.tv_products.setTextColor(ContextCompat.getColor(context,R.color.blue_00a0f4));
                mViewHolder.tv_operator.setTextColor(ContextCompat.getColor(context,R.color.blue_00a0f4));
                mViewHolder.tv_products_price_desc.setTextColor(ContextCompat.getColor(context,R.color.blue_00a0f4));
                break;
            case 2:
                mViewHolder.tv_sell_out.setText("售出");
                break;
            default:
                mViewHolder.tv_sell_out.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
                mViewHolder.tv_products.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
                mViewHolder.tv_operator.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
                mViewHolder.tv_products_price_desc.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
                break;
        }
        mViewHolder.tv_products.setText(productListBean.productName);
        // A null operator leaves the previous row's operator text in place. Otherwise the name
        // goes through StringUtil.nameOmit with a limit of 6.
        if(NullUtil.isNotNull(productListBean.operatorName)){
            mViewHolder.tv_operator.setText(StringUtil.nameOmit(productListBean.operatorName, 6));
        }
        mViewHolder.tv_products_price_desc.setText(priceSymbol);

    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Its fields are
     * filled by the generated binding class.
     */
    class innerReturnHolder extends RecyclerViewHolder {

        @BindView(R.id.tv_sell_out)
        TextView tv_sell_out;
        @BindView(R.id.tv_products)
        TextView tv_products;
        @BindView(R.id.tv_products_price_desc)
        TextView tv_products_price_desc;
        @BindView(R.id.tv_operator)
        TextView tv_operator;

        public innerReturnHolder(View itemView) {
            super(itemView);
        }
    }

}
