/*
 * Links the activity's list field to the view with id tc_lv when binding and clears it on unbind.
 * Each binding can be unbound once; a second call throws.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class TransferClassificationActivity_ViewBinding implements Unbinder {
    private TransferClassificationActivity target;

    @UiThread
    public TransferClassificationActivity_ViewBinding(TransferClassificationActivity target, View source) {
        this.target = target;

        // The lookup is required, so a missing view or one that is not a ListView fails here at
        // binding time rather than later.
        target.tcLv = Utils.findRequiredViewAsType(source, R.id.tc_lv, "field 'tcLv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferClassificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tcLv = null;
    }
}
