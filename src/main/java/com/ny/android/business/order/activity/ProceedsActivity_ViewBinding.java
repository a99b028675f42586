/*
 * Connects ProceedsActivity's four fee and label views and its confirm button to the layout, and
 * routes button clicks to onViewClicked. The constructor looks up and casts each view and keeps
 * the button's view so that unbind can remove its listener. unbind clears every field it set and
 * can run only once.
 */
package com.ny.android.business.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * 收款
 */

public class ProceedsActivity_ViewBinding implements Unbinder {
    private ProceedsActivity target;

    /**
     * Kept after construction because unbind must detach the click listener from this exact view.
     */
    private View proceedsComfirmCodeView;

    @UiThread
    public ProceedsActivity_ViewBinding(final ProceedsActivity target, View source) {
        this.target = target;

        target.proceedsFee = Utils.findRequiredViewAsType(source, R.id.proceeds_fee, "field 'proceedsFee'", EditText.class);
        target.proceedsDrinks = Utils.findRequiredViewAsType(source, R.id.proceeds_drinks, "field 'proceedsDrinks'", EditText.class);
        target.proceedsTotalMoney = Utils.findRequiredViewAsType(source, R.id.proceeds_total_money, "field 'proceedsTotalMoney'", TextView.class);
        target.proceedsCashiers = Utils.findRequiredViewAsType(source, R.id.proceeds_cashiers, "field 'proceedsCashiers'", TextView.class);

        // The lookup and the cast are done in two steps because the same view also receives a
        // listener. The error text names both the field and the method that need it.
        View view = Utils.findRequiredView(source, R.id.proceeds_comfirm_code, "field 'proceeds_comfirm_code' and method 'onViewClicked'");
        target.proceeds_comfirm_code = Utils.castView(view, R.id.proceeds_comfirm_code, "field 'proceeds_comfirm_code'", Button.class);
        proceedsComfirmCodeView = view;

        // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of
        // taps calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ProceedsActivity target = this.target;
        // A second unbind call throws, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.proceedsFee = null;
        target.proceedsDrinks = null;
        target.proceedsTotalMoney = null;
        target.proceedsCashiers = null;
        target.proceeds_comfirm_code = null;

        // The listener is removed so the button no longer holds a reference back to the activity.
        proceedsComfirmCodeView.setOnClickListener(null);
        proceedsComfirmCodeView = null;
    }
}
