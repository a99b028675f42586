/*
 * Binds the views of the withdrawal-account screen into fields of the given activity, wires five
 * click handlers, and undoes both on unbind. The constructor looks up each view by id inside the
 * source view and casts it to the field's type. It also keeps the five clickable views in its own
 * fields so that unbind can later detach their listeners. Four of those clicks go to the
 * activity's onViewClick with the clicked view, and the fifth goes to submit. unbind can run only
 * once after construction, and it nulls every field it set on the activity.
 */
package com.ny.android.business.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class WithdrawAccountManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value means the bindings were already
     * released, which is what unbind checks for.
     */
    private WithdrawAccountManagerActivity target;

    /**
     * These views are kept only so unbind can remove their listeners; the activity's own fields
     * for the same views are nulled separately.
     */
    private View wamTypeLayoutView;
    private View wamBankNameLayoutView;
    private View wamIdCardFrontView;
    private View wamIdCardBackView;
    private View wamSubmitView;

    /**
     * Must run on the UI thread. Each required lookup throws if the id is absent from source or
     * the view is not of the requested class, so a layout missing any of these ids fails here
     * instead of leaving a null field.
     */
    @UiThread
    public WithdrawAccountManagerActivity_ViewBinding(WithdrawAccountManagerActivity target, View source) {
        this.target = target;

        target.wam_arrow_down_type = Utils.findRequiredViewAsType(source, R.id.wam_arrow_down_type, "field 'wam_arrow_down_type'", ImageView.class);
        target.wam_arrow_down_bank_name = Utils.findRequiredViewAsType(source, R.id.wam_arrow_down_bank_name, "field 'wam_arrow_down_bank_name'", ImageView.class);
        target.wam_bank_user_name_tip_layout = Utils.findRequiredViewAsType(source, R.id.wam_bank_user_name_tip_layout, "field 'wam_bank_user_name_tip_layout'", LinearLayout.class);
        target.wam_id_card_layout = Utils.findRequiredViewAsType(source, R.id.wam_id_card_layout, "field 'wam_id_card_layout'", LinearLayout.class);
        target.wam_id_card_no_layout = Utils.findRequiredViewAsType(source, R.id.wam_id_card_no_layout, "field 'wam_id_card_no_layout'", LinearLayout.class);
        target.wam_id_card_no_line= Utils.findRequiredViewAsType(source, R.id.wam_id_card_no_line, "field 'wam_id_card_no_line'", LinearLayout.class);
        target.tv_wam_type = Utils.findRequiredViewAsType(source, R.id.tv_wam_type, "field 'tv_wam_type'", TextView.class);
        target.tv_wam_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_wam_bank_name, "field 'tv_wam_bank_name'", TextView.class);
        target.edit_open_account_bank = Utils.findRequiredViewAsType(source, R.id.edit_open_account_bank, "field 'edit_open_account_bank'", EditText.class);
        target.edit_bank_account_id = Utils.findRequiredViewAsType(source, R.id.edit_bank_account_id, "field 'edit_bank_account_id'", EditText.class);
        target.edit_bank_user_name = Utils.findRequiredViewAsType(source, R.id.edit_bank_user_name, "field 'edit_bank_user_name'", EditText.class);

        // From here on, each clickable view is found once as a plain View, cast into the activity
        // field, remembered for unbind and given a listener. The description string names both the
        // field and the method, so a failed lookup reports what needed the view.
        View view;
        view = Utils.findRequiredView(source, R.id.wam_type_layout, "field 'wam_type_layout' and method 'onViewClick'");
        target.wam_type_layout = Utils.castView(view, R.id.wam_type_layout, "field 'wam_type_layout'", RelativeLayout.class);
        wamTypeLayoutView = view;
        // ButterKnife's debouncing listener collapses rapid repeat taps into a single call to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so that the single onViewClick handler can tell
                // which of the four views fired.
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.wam_bank_name_layout, "field 'wam_bank_name_layout' and method 'onViewClick'");
        target.wam_bank_name_layout = Utils.castView(view, R.id.wam_bank_name_layout, "field 'wam_bank_name_layout'", RelativeLayout.class);
        wamBankNameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.wam_id_card_front, "field 'wam_id_card_front' and method 'onViewClick'");
        target.wam_id_card_front = Utils.castView(view, R.id.wam_id_card_front, "field 'wam_id_card_front'", ImageView.class);
        wamIdCardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.wam_id_card_back, "field 'wam_id_card_back' and method 'onViewClick'");
        target.wam_id_card_back = Utils.castView(view, R.id.wam_id_card_back, "field 'wam_id_card_back'", ImageView.class);
        wamIdCardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // Unlike the other four clicks, submit takes no argument, so the clicked view is not
        // passed on.
        view = Utils.findRequiredView(source, R.id.wam_submit, "field 'wam_submit' and method 'submit'");
        target.wam_submit = Utils.castView(view, R.id.wam_submit, "field 'wam_submit'", Button.class);
        wamSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        // These three are plain lookups with no listener, so unbind only nulls them.
        target.wam_update_account_tips = Utils.findRequiredViewAsType(source, R.id.wam_update_account_tips, "field 'wam_update_account_tips'", TextView.class);
        target.wam_identity_card_no = Utils.findRequiredViewAsType(source, R.id.wam_identity_card_no, "field 'wam_identity_card_no'", TextView.class);
        target.wam_account_apply_result_tip = Utils.findRequiredViewAsType(source, R.id.wam_account_apply_result_tip, "field 'wam_account_apply_result_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawAccountManagerActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are released, so any later unbind call sees the
        // spent state.
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree once the bindings
        // are released.
        target.wam_arrow_down_type = null;
        target.wam_arrow_down_bank_name = null;
        target.wam_bank_user_name_tip_layout = null;
        target.wam_id_card_layout = null;
        target.wam_id_card_no_layout = null;
        target.wam_id_card_no_line = null;
        target.tv_wam_type = null;
        target.tv_wam_bank_name = null;
        target.edit_open_account_bank = null;
        target.edit_bank_account_id = null;
        target.edit_bank_user_name = null;
        target.wam_type_layout = null;
        target.wam_bank_name_layout = null;
        target.wam_id_card_front = null;
        target.wam_id_card_back = null;
        target.wam_submit = null;
        target.wam_update_account_tips = null;
        target.wam_identity_card_no = null;
        target.wam_account_apply_result_tip = null;

        // Removing each listener breaks the link from the view back to the activity, which the
        // anonymous listener classes captured.
        wamTypeLayoutView.setOnClickListener(null);
        wamTypeLayoutView = null;
        wamBankNameLayoutView.setOnClickListener(null);
        wamBankNameLayoutView = null;
        wamIdCardFrontView.setOnClickListener(null);
        wamIdCardFrontView = null;
        wamIdCardBackView.setOnClickListener(null);
        wamIdCardBackView = null;
        wamSubmitView.setOnClickListener(null);
        wamSubmitView = null;
    }
}
