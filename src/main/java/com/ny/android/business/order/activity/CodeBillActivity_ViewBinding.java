/*
 * Connects CodeBillActivity's annotated fields to views found under the source view, and routes
 * clicks on the back button to onViewClicked through a debouncing listener. The constructor
 * performs every lookup and fails if a required view is missing or of the wrong type. unbind
 * reverses this by clearing the fields and the listener.
 */
package com.ny.android.business.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.listview.SocListView;

public class CodeBillActivity_ViewBinding implements Unbinder {
    private CodeBillActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same back button view.
     */
    private View view2131296497;

    @UiThread
    public CodeBillActivity_ViewBinding(final CodeBillActivity target, View source) {
        this.target = target;

        View view;
        target.codebillClubname = Utils.findRequiredViewAsType(source, R.id.codebill_clubname, "field 'codebillClubname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.codebill_back, "field 'codebill_back' and method 'onViewClicked'");
        target.codebill_back = Utils.castView(view, R.id.codebill_back, "field 'codebill_back'", Button.class);
        view2131296497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.bill_detail_layout = Utils.findRequiredViewAsType(source, R.id.bill_detail_layout, "field 'bill_detail_layout'", RelativeLayout.class);
        target.bill_detail = Utils.findRequiredViewAsType(source, R.id.bill_detail, "field 'bill_detail'", SocListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeBillActivity target = this.target;
        // A second unbind call is rejected, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.codebillClubname = null;
        target.codebill_back = null;
        target.bill_detail_layout = null;
        target.bill_detail = null;

        view2131296497.setOnClickListener(null);
        view2131296497 = null;
    }
}
