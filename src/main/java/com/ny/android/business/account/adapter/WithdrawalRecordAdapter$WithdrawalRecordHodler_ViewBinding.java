/*
 * Wires the withdrawal-record row holder to its layout: the constructor looks up nine views in the
 * item view (seven TextViews and two ImageViews) and stores them on the holder, and unbind nulls
 * those same fields. The target reference is kept only between construction and the single allowed
 * unbind call, so this object holds the holder no longer than the binding lasts.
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

public class WithdrawalRecordAdapter$WithdrawalRecordHodler_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it to know which holder to clear and
     * uses null as the already-unbound marker.
     */
    private WithdrawalRecordAdapter.WithdrawalRecordHodler target;

    @UiThread
    public WithdrawalRecordAdapter$WithdrawalRecordHodler_ViewBinding(WithdrawalRecordAdapter.WithdrawalRecordHodler target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is absent from source or the
        // view is not of the given class, so a layout missing any of these ids fails here rather
        // than later in setView.
        target.wri_num = Utils.findRequiredViewAsType(source, R.id.wri_num, "field 'wri_num'", TextView.class);
        target.wri_amount = Utils.findRequiredViewAsType(source, R.id.wri_amount, "field 'wri_amount'", TextView.class);
        target.wri_account = Utils.findRequiredViewAsType(source, R.id.wri_account, "field 'wri_account'", TextView.class);
        target.wri_withdrawal_date = Utils.findRequiredViewAsType(source, R.id.wri_withdrawal_date, "field 'wri_withdrawal_date'", TextView.class);
        target.wri_complete_date = Utils.findRequiredViewAsType(source, R.id.wri_complete_date, "field 'wri_complete_date'", TextView.class);
        target.wri_schedule_status_text_second = Utils.findRequiredViewAsType(source, R.id.wri_schedule_status_text_second, "field 'wri_schedule_status_text_second'", TextView.class);
        target.wri_schedule_status_text_third = Utils.findRequiredViewAsType(source, R.id.wri_schedule_status_text_third, "field 'wri_schedule_status_text_third'", TextView.class);
        target.wri_indicate_second = Utils.findRequiredViewAsType(source, R.id.wri_indicate_second, "field 'wri_indicate_second'", ImageView.class);
        target.wri_indicate_third = Utils.findRequiredViewAsType(source, R.id.wri_indicate_third, "field 'wri_indicate_third'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalRecordAdapter.WithdrawalRecordHodler target = this.target;
        // A second unbind throws instead of silently succeeding, because the target was already
        // set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding keeps no link to
        // the holder even though it keeps a local copy for the clearing below.
        this.target = null;

        target.wri_num = null;
        target.wri_amount = null;
        target.wri_account = null;
        target.wri_withdrawal_date = null;
        target.wri_complete_date = null;
        target.wri_schedule_status_text_second = null;
        target.wri_schedule_status_text_third = null;
        target.wri_indicate_second = null;
        target.wri_indicate_third = null;
    }
}
