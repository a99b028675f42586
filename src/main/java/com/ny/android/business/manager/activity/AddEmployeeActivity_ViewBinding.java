/*
 * Wires AddEmployeeActivity's annotated fields to views found in the source view and routes
 * debounced clicks on ae_commit to onViewClicked. unbind undoes all of this and may be called only
 * once.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class AddEmployeeActivity_ViewBinding implements Unbinder {
    private AddEmployeeActivity target;

    private View aeCommitView;

    @UiThread
    public AddEmployeeActivity_ViewBinding(AddEmployeeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the quoted description, if the id is
        // missing from the layout or the view is not of the stated type.
        target.ceName = Utils.findRequiredViewAsType(source, R.id.ce_name, "field 'ceName'", EditText.class);
        target.ceDate = Utils.findRequiredViewAsType(source, R.id.ce_date, "field 'ceDate'", TextView.class);
        target.cePhone = Utils.findRequiredViewAsType(source, R.id.ce_phone, "field 'cePhone'", EditText.class);
        target.cePostSetting = Utils.findRequiredViewAsType(source, R.id.ce_post_setting, "field 'cePostSetting'", TextView.class);
        target.ceManager = Utils.findRequiredViewAsType(source, R.id.ce_manager, "field 'ceManager'", RadioButton.class);
        target.ceCahier = Utils.findRequiredViewAsType(source, R.id.ce_cahier, "field 'ceCahier'", RadioButton.class);
        target.ceWaiter = Utils.findRequiredViewAsType(source, R.id.ce_waiter, "field 'ceWaiter'", RadioButton.class);
        target.ceRg = Utils.findRequiredViewAsType(source, R.id.ce_rg, "field 'ceRg'", RadioGroup.class);
        // ae_commit is looked up as a plain View first, so the same reference can be cast for the
        // field and kept in aeCommitView for detaching the listener.
        view = Utils.findRequiredView(source, R.id.ae_commit, "field 'aeCommit' and method 'onViewClicked'");
        target.aeCommit = Utils.castView(view, R.id.ae_commit, "field 'aeCommit'", Button.class);
        aeCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddEmployeeActivity target = this.target;
        // Throws on a second call because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and the click listener drops this binding's references to the
        // activity's views, so the binding does not keep them alive.
        target.ceName = null;
        target.ceDate = null;
        target.cePhone = null;
        target.cePostSetting = null;
        target.ceManager = null;
        target.ceCahier = null;
        target.ceWaiter = null;
        target.ceRg = null;
        target.aeCommit = null;

        aeCommitView.setOnClickListener(null);
        aeCommitView = null;
    }
}
