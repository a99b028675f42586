/*
 * Shows table categories as rows, each with a title and a grid of that category's tables. setList
 * builds one TableAdapter per category, in list order. setView then gives each row's grid the
 * adapter at the same position. Because of this, setList must run before rows are bound, and the
 * two lists stay aligned only while each list change goes through setList.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.ny.android.business.manager.entity.ClubTableTypeEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.NullUtil;
import com.view.gridview.SocGridView;

import java.util.ArrayList;

public class TableTypeAdapter extends BaseRecyclerAdapter<ClubTableTypeEntity> {
    /**
     * The entry at index i serves the category at index i of the adapter's list; it stays null
     * until setList is first called.
     */
    private ArrayList<TableAdapter> tableAdapters;

    public TableTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.table_type;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new TableTypeHolder(view);
    }

    @Override
    public void setList(ArrayList<ClubTableTypeEntity> list) {
        super.setList(list);
        if (NullUtil.isNotNull(tableAdapters)) tableAdapters.clear();
        // The list must not be null, since list.size() is read here to size the new adapter list.
        tableAdapters = new ArrayList<>(list.size());
        for (ClubTableTypeEntity clubTableTypeEntity : list) {
            // Each child adapter gets that category's tables and its categoryName.
            tableAdapters.add(new TableAdapter(context,clubTableTypeEntity.tables,clubTableTypeEntity.categoryName));
        }
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int position, ClubTableTypeEntity data) {
        TableTypeHolder tableTypeHolder = (TableTypeHolder) viewHolder;
        tableTypeHolder.ttTitle.setText(data.categoryName);
        // The position doubles as the index into tableAdapters; this throws if setList was never
        // called, because tableAdapters is still null.
        tableTypeHolder.ttRecyler.setAdapter(tableAdapters.get(position));
    }

    class TableTypeHolder extends RecyclerViewHolder {
        @BindView(R.id.tt_title)
        TextView ttTitle;
        @BindView(R.id.tt_recyler)
        SocGridView ttRecyler;

        public TableTypeHolder(View itemView) {
            super(itemView);
        }
    }
}
