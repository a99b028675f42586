/*
 * Adapter for a drop-down list of plain strings. Each row inflates account_manager_drop_pop_item
 * and gets an AccountManagerDropPop holder whose text view is filled by its generated binder, then
 * the row shows the item string. Rows opt out of the base adapter's ripple background.
 */
package com.ny.android.business.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

public class AccountManagerPopAdapter extends BaseDyeAdapter<String> {

    class AccountManagerDropPop extends ViewHolder{
        @BindView(R.id.tv)
        TextView textView;
        public AccountManagerDropPop(View itemView) {
            super(itemView);
        }
    }

    public AccountManagerPopAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.account_manager_drop_pop_item;
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new AccountManagerDropPop(convertView);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, String item) {
        // The cast holds because getHolder always creates this holder type for this adapter.
        AccountManagerDropPop dropPop = (AccountManagerDropPop) holder;
        dropPop.textView.setText(item);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }
}
