/*
 * Extends the core holder so that ButterKnife binds this holder's annotated views once the base
 * constructor has run.
 */
package com.ny.android.business.base.holder;

import android.view.View;

import butterknife.ButterKnife;

public class ViewHolder extends com.zalneto.android.core.base.holder.ViewHolder {
    public ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
