/*
 * Binds the four views of a monthly commission row (left, right and bottom texts plus a
 * right-arrow image) onto TotalPrecentMontyMonthsAdapter's holder and nulls them again in unbind.
 * Lookups happen once, in the constructor, and unbind may run only once.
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
 * @Description 月提成列表
 */
public class TotalPrecentMontyMonthsAdapter$TotalPrecentMoneyHolder_ViewBinding
        implements Unbinder {
    /**
     * Holder being bound; null once unbind has run.
     */
    private TotalPrecentMontyMonthsAdapter.TotalPrecentMoneyHolder target;

    @UiThread
    public TotalPrecentMontyMonthsAdapter$TotalPrecentMoneyHolder_ViewBinding(TotalPrecentMontyMonthsAdapter.TotalPrecentMoneyHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; ptlr_right_arrow must be an
        // ImageView and the rest TextViews.
        target.ptlr_left =
                Utils.findRequiredViewAsType(source, R.id.ptlr_left, "field 'ptlr_left'", TextView.class);
        target.ptlr_right =
                Utils.findRequiredViewAsType(source, R.id.ptlr_right, "field 'ptlr_right'", TextView.class);
        target.ptlr_bottom =
                Utils.findRequiredViewAsType(source, R.id.ptlr_bottom, "field 'ptlr_bottom'", TextView.class);
        target.ptlr_right_arrow =
                Utils.findRequiredViewAsType(source, R.id.ptlr_right_arrow, "field 'ptlr_right_arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TotalPrecentMontyMonthsAdapter.TotalPrecentMoneyHolder target = this.target;
        // A repeated unbind call ends here with an exception, because the first call has already
        // cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptlr_left = null;
        target.ptlr_right = null;
        target.ptlr_bottom = null;
        target.ptlr_right_arrow = null;
    }
}
