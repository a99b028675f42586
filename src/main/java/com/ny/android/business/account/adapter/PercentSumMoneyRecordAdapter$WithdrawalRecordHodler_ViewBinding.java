/*
 * Binds the seven views of one commission-record row onto a WithdrawalRecordHodler: three value
 * texts, three caption texts and a marker image. The constructor does every lookup at once, and
 * unbind clears the same fields again. Each instance may be unbound only once.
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
 * @Description 提成记录
 */
public class PercentSumMoneyRecordAdapter$WithdrawalRecordHodler_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null after unbind, which marks the bindings as cleared.
     */
    private PercentSumMoneyRecordAdapter.WithdrawalRecordHodler target;

    @UiThread
    public PercentSumMoneyRecordAdapter$WithdrawalRecordHodler_ViewBinding(PercentSumMoneyRecordAdapter.WithdrawalRecordHodler target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or has another view type;
        // psmri_mark must be an ImageView and the other six must be TextViews.
        target.psmri_money = Utils.findRequiredViewAsType(source, R.id.psmri_money, "field 'psmri_money'", TextView.class);
        target.psmri_remark = Utils.findRequiredViewAsType(source, R.id.psmri_remark, "field 'psmri_remark'", TextView.class);
        target.psmri_date = Utils.findRequiredViewAsType(source, R.id.psmri_date, "field 'psmri_date'", TextView.class);
        target.psmri_money_desc = Utils.findRequiredViewAsType(source, R.id.psmri_money_desc, "field 'psmri_money_desc'", TextView.class);
        target.psmri_remark_desc = Utils.findRequiredViewAsType(source, R.id.psmri_remark_desc, "field 'psmri_remark_desc'", TextView.class);
        target.psmri_date_desc = Utils.findRequiredViewAsType(source, R.id.psmri_date_desc, "field 'psmri_date_desc'", TextView.class);
        target.psmri_mark = Utils.findRequiredViewAsType(source, R.id.psmri_mark, "field 'psmri_mark'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PercentSumMoneyRecordAdapter.WithdrawalRecordHodler target = this.target;
        // A second unbind finds the target already null and throws rather than doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the holder is dropped from this binding even though
        // its views are nulled afterwards.
        this.target = null;

        target.psmri_money = null;
        target.psmri_remark = null;
        target.psmri_date = null;
        target.psmri_money_desc = null;
        target.psmri_remark_desc = null;
        target.psmri_date_desc = null;
        target.psmri_mark = null;
    }
}
