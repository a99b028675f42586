/*
 * Shows dates on which reservations are not accepted, one row per entity with its date, its reason
 * and a delete button. Rows inflate reserve_date_manager_dates_item and get a holder filled by its
 * generated binder. A delete tap removes nothing from the list itself; it only hands the row
 * position to callBack.
 */
package com.ny.android.business.setting.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.setting.entity.UnsupportReserveDateEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.callback.SCallBack;

/**
 * 不支持预约日期adapter
 *
 */

public class UnsupportReserveDatesAdapter extends BaseDyeAdapter<UnsupportReserveDateEntity> {

    protected UnsupportReserveDatesAdapter() {
        super(null);
    }

    @Override
    public int getContentViewId() {
        return R.layout.reserve_date_manager_dates_item;
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new UnsupportReserveDatesHolder(convertView);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, final int position, UnsupportReserveDateEntity item) {
        UnsupportReserveDatesHolder datesHolder = (UnsupportReserveDatesHolder) holder;
        datesHolder.rdmdiTime.setText(item.date);
        datesHolder.rdmdi_reason.setText(item.reason);
        // A new listener is set on each bind, so a recycled row reports the position it is showing
        // now, not the one it showed before.
        datesHolder.rdmdiDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCallBack(position);
            }
        });
    }

    class UnsupportReserveDatesHolder extends ViewHolder {
        @BindView(R.id.rdmdi_time)
        TextView rdmdiTime;
        @BindView(R.id.rdmdi_reason)
        TextView rdmdi_reason;//不支持预约的具体原因
        @BindView(R.id.rdmdi_delete)
        Button rdmdiDelete;
        public UnsupportReserveDatesHolder(View itemView) {
            super(itemView);
        }
    }

    private SCallBack<Integer> callBack;

}
