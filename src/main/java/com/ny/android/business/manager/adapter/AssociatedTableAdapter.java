/*
 * Shows the tables linked to one table, with the last row acting as an add button instead of a
 * table. Every other row shows the table number and a delete icon. Tapping add opens the QR scan
 * screen for a result, using request code 1 and a Bundle that marks where the request came from.
 * addLastPosition inserts the scanned table in front of that last row, so the add button stays at
 * the end. Rows are built through AssociatedTableHolder, whose views are filled in by its
 * ViewBinding.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.ny.android.business.table.activity.QrCodeScanActivity;
import com.ny.android.business.table.entity.ClubNewTableEntity;
import com.ny.android.business.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

import java.util.ArrayList;

public class AssociatedTableAdapter extends BaseDyeAdapter<ClubNewTableEntity> {


    public AssociatedTableAdapter(Context context, ArrayList<ClubNewTableEntity> data) {
        super(context, data);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.associated_table_item;
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new AssociatedTableHolder(convertView);
    }


    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, ClubNewTableEntity billiardEntity) {
        AssociatedTableHolder associatedTableHolder = (AssociatedTableHolder) holder;

        // The last item is the "add" button
        if (position == getCount() - 1) {
            associatedTableHolder.atiAdd.setVisibility(View.VISIBLE);
            associatedTableHolder.atiDelect.setVisibility(View.GONE);
            associatedTableHolder.atiName.setVisibility(View.GONE);
        } else {
            associatedTableHolder.atiAdd.setVisibility(View.GONE);
            associatedTableHolder.atiDelect.setVisibility(View.VISIBLE);
            associatedTableHolder.atiName.setVisibility(View.VISIBLE);
        }


        // This listener is attached on every bind, even on rows where the add view is hidden.
        associatedTableHolder.atiAdd.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("From", "AssociatedTableActivity");
            ActivityUtil.startActivityForResult(context, QrCodeScanActivity.class, 1, bundle);
        });

        // Removes the item at the position this row had when it was bound.
        associatedTableHolder.atiDelect.setOnClickListener(view -> remove(position));

        // For example, number 5 is shown as "5号台".
        associatedTableHolder.atiName.setText(billiardEntity.number + "号台");
    }


    class AssociatedTableHolder extends ViewHolder {
        @BindView(R.id.ati_name)
        TextView atiName;
        @BindView(R.id.ati_add)
        TextView atiAdd;
        @BindView(R.id.ati_delect)
        ImageView atiDelect;

        public AssociatedTableHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Inserts just before the last element so the placeholder stays last. For example, with two
     * tables plus the add row (count 3), the new table goes to index 2 and the add row moves to
     * index 3.
     */
    public void addLastPosition(ClubNewTableEntity clubTableEntity) {
        getList().add(getCount() - 1, clubTableEntity);
        notifyDataSetChanged();
    }

}
