/*
 * Recycler item holder that, after the core base constructor runs, binds its annotated views from
 * the item view with ButterKnife.
 */
package com.ny.android.business.base.holder;

import android.view.View;

import butterknife.ButterKnife;

public class RecyclerViewHolder extends com.zalneto.android.core.base.holder.RecyclerViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
