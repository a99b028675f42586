/*
 * Renders a column of text tabs for the inventory screen. The tab whose position equals index gets
 * bold text and the app background color, and every other tab is plain on the item background
 * color.
 */
package com.ny.android.business.manager.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;

public class InventoryManagementTabAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Position of the highlighted tab, compared against each row's position in setView. As a Java
     * int field it starts at 0, which highlights the first tab.
     */
    private int index;

    /**
     * Passes null to the base constructor. setView resolves colors through the inherited context,
     * so that context must be available before tabs are bound.
     */
    protected InventoryManagementTabAdapter() {
        super(null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.inventory_management_tab_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new InventoryManagementTabHolder(view);
    }

    @Override
    protected void setView(final com.zalneto.android.core.base.holder.RecyclerViewHolder holder, final int position, String cpe) {
        final InventoryManagementTabHolder sopHolder = (InventoryManagementTabHolder) holder;
        sopHolder.imtiTv.setText(cpe);
        // Fake bold is set on the view's own paint and persists until changed. Both branches set
        // it so that a recycled row drops a stale highlight.
        final TextPaint tp = sopHolder.imtiTv.getPaint();
        if (index == position) {
            tp.setFakeBoldText(true);
            sopHolder.imtiTv.setBackgroundColor(ContextCompat.getColor(context, R.color.app_background));
        } else {
            tp.setFakeBoldText(false);
            sopHolder.imtiTv.setBackgroundColor(ContextCompat.getColor(context, R.color.public_item_bg));
        }
    }

    class InventoryManagementTabHolder extends RecyclerViewHolder {
        @BindView(R.id.imti_tv)
        TextView imtiTv;

        public InventoryManagementTabHolder(View view) {
            super(view);
        }
    }

}
