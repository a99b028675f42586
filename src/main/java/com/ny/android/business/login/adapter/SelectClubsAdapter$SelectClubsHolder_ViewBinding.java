/*
 * Binds the club row's holder to its layout: the constructor looks up R.id.lsci_name in the row
 * view and stores it as a TextView in the holder, and unbind clears both that field and the
 * target.
 */
package com.ny.android.business.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class SelectClubsAdapter$SelectClubsHolder_ViewBinding implements Unbinder {
    private SelectClubsAdapter.SelectClubsHolder target;

    @UiThread
    public SelectClubsAdapter$SelectClubsHolder_ViewBinding(SelectClubsAdapter.SelectClubsHolder target, View source) {
        this.target = target;

        target.lsci_name = Utils.findRequiredViewAsType(source, R.id.lsci_name, "field 'lsci_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectClubsAdapter.SelectClubsHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lsci_name = null;
    }
}
