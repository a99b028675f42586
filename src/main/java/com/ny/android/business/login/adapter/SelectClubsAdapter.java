/*
 * Supplies the rows of the club-selection list: each row inflates login_select_club_item and gets
 * a SelectClubsHolder, and setView writes the entity's clubName into lsci_name, optionally
 * recoloring it and resetting its margins.
 */
package com.ny.android.business.login.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.club.entity.clubEntity.StaffLoginEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

public class SelectClubsAdapter extends BaseDyeAdapter<StaffLoginEntity> {

    public SelectClubsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.login_select_club_item;
    }

    @Override
    protected ViewHolder getHolder(View v) {
        return new SelectClubsHolder(v);
    }

    /**
     * Color resource id for the name; 0 keeps the layout's own color, and any other value is
     * resolved through ContextCompat for each row.
     */
    private int resColor = 0;

    /**
     * Horizontal margin in pixels; when nonzero, each row's name gets new wrap-content
     * LinearLayout params, so 12 gives left 12, right 12, top 0 and bottom 0.
     */
    private int margin = 0;

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, StaffLoginEntity entity) {
        SelectClubsHolder viewHolder = (SelectClubsHolder) holder;
        viewHolder.lsci_name.setText(entity.clubName);

        if (resColor != 0) {
            viewHolder.lsci_name.setTextColor(ContextCompat.getColor(context, resColor));
        }

        if (margin != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            viewHolder.lsci_name.setLayoutParams(params);
        }
    }

    @Override
    public boolean isSetRippleBg() {
        // Returns false to the base adapter's ripple-background check.
        return false;
    }

    class SelectClubsHolder extends ViewHolder {

        public SelectClubsHolder(View v) {
            super(v);
        }

        /**
         * Filled by the generated ViewBinding from R.id.lsci_name.
         */
        @BindView(R.id.lsci_name)
        TextView lsci_name;
    }

}
