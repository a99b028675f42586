/*
 * Binds the same four row views as the monthly commission binding, but onto TurnoverAdapter's own
 * holder class, and nulls them in unbind. Every lookup happens in the constructor, and unbind is
 * allowed only once.
 */
package com.ny.android.business.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * @Description 月营业额
 */
public class TurnoverAdapter$TotalPrecentMoneyHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null after unbind.
     */
    private TurnoverAdapter.TotalPrecentMoneyHolder target;

    @UiThread
    public TurnoverAdapter$TotalPrecentMoneyHolder_ViewBinding(TurnoverAdapter.TotalPrecentMoneyHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type; only
        // ptlr_right_arrow is an ImageView.
        target.ptlr_left = Utils.findRequiredViewAsType(source, R.id.ptlr_left, "field 'ptlr_left'", TextView.class);
        target.ptlr_right = Utils.findRequiredViewAsType(source, R.id.ptlr_right, "field 'ptlr_right'", TextView.class);
        target.ptlr_bottom = Utils.findRequiredViewAsType(source, R.id.ptlr_bottom, "field 'ptlr_bottom'", TextView.class);
        target.ptlr_right_arrow = Utils.findRequiredViewAsType(source, R.id.ptlr_right_arrow, "field 'ptlr_right_arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TurnoverAdapter.TotalPrecentMoneyHolder target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptlr_left = null;
        target.ptlr_right = null;
        target.ptlr_bottom = null;
        target.ptlr_right_arrow = null;
    }
}
