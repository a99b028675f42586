/*
 * List adapter that shows each OrderPayInfoEntity as a row with its desc and remark. The base
 * adapter inflates code_bill_detail_item, creates a CodeBillDetailHolder through getHolder, and
 * passes it to setView with the entity.
 */
package com.ny.android.business.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.order.entity.OrderPayInfoEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

import java.util.ArrayList;

/**
 * The payment lines of a paid bill on the receipt screen: the line's description, then its
 * remark.
 */
public class CodeBillDetailAdapter extends BaseDyeAdapter<OrderPayInfoEntity> {

    public CodeBillDetailAdapter(Context context, ArrayList<OrderPayInfoEntity> list) {
        super(context, list);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.code_bill_detail_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new CodeBillDetailHolder(view);
    }

    /**
     * The cast works only because getHolder created a CodeBillDetailHolder for this row.
     */
    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, OrderPayInfoEntity entity) {
        CodeBillDetailHolder detailHolder = (CodeBillDetailHolder) holder;
        // A null desc or remark leaves the TextView empty rather than throwing.
        detailHolder.cbdi_desc.setText(entity.desc);
        detailHolder.cbdi_remark.setText(entity.remark);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    /**
     * Inner holder whose two fields are filled by
     * CodeBillDetailAdapter$CodeBillDetailHolder_ViewBinding.
     */
    class CodeBillDetailHolder extends ViewHolder {
        @BindView(R.id.cbdi_desc)
        TextView cbdi_desc;
        @BindView(R.id.cbdi_remark)
        TextView cbdi_remark;

        public CodeBillDetailHolder(View view) {
            super(view);
        }
    }
}
