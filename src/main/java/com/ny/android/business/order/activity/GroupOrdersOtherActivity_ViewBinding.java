/*
 * Looks up the income header layout and its amount text in the source view and assigns them to
 * GroupOrdersOtherActivity's fields. unbind clears both and refuses to run twice.
 */
package com.ny.android.business.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class GroupOrdersOtherActivity_ViewBinding implements Unbinder {
    private GroupOrdersOtherActivity target;

    @UiThread
    public GroupOrdersOtherActivity_ViewBinding(GroupOrdersOtherActivity target, View source) {
        this.target = target;

        target.ll_income_layout = Utils.findRequiredViewAsType(source, R.id.ll_income_layout, "field 'll_income_layout'", LinearLayout.class);
        target.tv_income_kind_money = Utils.findRequiredViewAsType(source, R.id.tv_income_kind_money, "field 'tv_income_kind_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupOrdersOtherActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_income_layout = null;
        target.tv_income_kind_money = null;
    }
}
