/*
 * Lists SettingTargetEntity rows, each showing a one-based index, the entity's mobile number and
 * its nickname.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.manager.entity.SettingTargetEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;

public class SetSuccessAdapter extends BaseDyeAdapter<SettingTargetEntity> {
    /**
     * The given list is handed to the base adapter, which supplies the rows and their count.
     */
    public SetSuccessAdapter(Context context, ArrayList<SettingTargetEntity> list) {
        super(context, list);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.set_success_item;
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new SetSuccessHolder((convertView));
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holderTemp, int position, SettingTargetEntity data) {
        // The cast relies on getHolder returning a SetSuccessHolder for this adapter.
        SetSuccessHolder holder = (SetSuccessHolder) holderTemp;
        // The index is position plus one, so the first row reads 1. MessageFormat formats it with
        // locale grouping, so position 999 would read 1,000 where commas group digits.
        holder.ssiNum.setText(MessageFormat.format("{0}", position + 1));
        holder.ssiPhone.setText(data.mobile);
        holder.ssiName.setText(data.nickname);
    }

    class SetSuccessHolder extends ViewHolder {
        @BindView(R.id.ssi_num)
        TextView ssiNum;
        @BindView(R.id.ssi_phone)
        TextView ssiPhone;
        @BindView(R.id.ssi_name)
        TextView ssiName;

        public SetSuccessHolder(View view) {
            super(view);
        }
    }
}
