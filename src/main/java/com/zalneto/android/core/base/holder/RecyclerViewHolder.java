/*
 * Holds only the row view, which RecyclerView.ViewHolder keeps as itemView and BaseRecyclerAdapter
 * uses for row clicks.
 */
package com.zalneto.android.core.base.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * {@link com.zalneto.android.core.base.adapter.BaseRecyclerAdapter} 的行holder
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
