/*
 * Connects WithdrawalConfirmActivity's annotated fields and handlers to the views of its layout,
 * and undoes that in unbind. The password EditText gets a TextWatcher that passes each
 * onTextChanged to setConfirmBackground. Three views get debouncing click listeners that call
 * withdrawal, prefectWithdrawalAccount and setPassword. The views that carry listeners, and the
 * watcher, are kept in fields so unbind can remove exactly those listeners, then null every
 * reference; a second unbind throws IllegalStateException.
 */
package com.ny.android.business.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class WithdrawalConfirmActivity_ViewBinding implements Unbinder {
  private WithdrawalConfirmActivity target;

  /**
   * Password view, kept so its watcher can be removed in unbind.
   */
  private View view2131297348;

  /**
   * The exact watcher instance that was added, since removeTextChangedListener matches by
   * instance.
   */
  private TextWatcher view2131297348TextWatcher;

  private View view2131297340;

  private View view2131297343;

  private View view2131297345;

  @UiThread
  public WithdrawalConfirmActivity_ViewBinding(final WithdrawalConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.wcPrefectWithdrawalAccountLinea = Utils.findRequiredViewAsType(source, R.id.wc_prefect_withdrawal_account_linea, "field 'wcPrefectWithdrawalAccountLinea'", LinearLayout.class);
    target.wcWithdrawalLinea = Utils.findRequiredViewAsType(source, R.id.wc_withdrawal_linea, "field 'wcWithdrawalLinea'", LinearLayout.class);
    target.wcBankType = Utils.findRequiredViewAsType(source, R.id.wc_bank_type, "field 'wcBankType'", TextView.class);
    target.wc_name_linea = Utils.findRequiredViewAsType(source, R.id.wc_name_linea, "field 'wc_name_linea'", RelativeLayout.class);
    target.wcName = Utils.findRequiredViewAsType(source, R.id.wc_name, "field 'wcName'", TextView.class);
    target.wcCardno = Utils.findRequiredViewAsType(source, R.id.wc_cardno, "field 'wcCardno'", TextView.class);
    target.wc_bank_name_linea = Utils.findRequiredViewAsType(source, R.id.wc_bank_name_linea, "field 'wc_bank_name_linea'", RelativeLayout.class);
    target.wcBankName = Utils.findRequiredViewAsType(source, R.id.wc_bank_name, "field 'wcBankName'", TextView.class);
    target.wc_branch_bank_linea = Utils.findRequiredViewAsType(source, R.id.wc_branch_bank_linea, "field 'wc_branch_bank_linea'", RelativeLayout.class);
    target.wcBranchBank = Utils.findRequiredViewAsType(source, R.id.wc_branch_bank, "field 'wcBranchBank'", TextView.class);
    target.wcWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.wc_withdrawal_amount, "field 'wcWithdrawalAmount'", TextView.class);
    // One lookup serves both the field and the handler, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.wc_withdrawal_password, "field 'wcWithdrawalPassword' and method 'setConfirmBackground'");
    target.wcWithdrawalPassword = Utils.castView(view, R.id.wc_withdrawal_password, "field 'wcWithdrawalPassword'", EditText.class);
    view2131297348 = view;
    view2131297348TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged passes the text on; the before and after callbacks are empty, so
        // setConfirmBackground sees the full current text on each change.
        target.setConfirmBackground(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297348TextWatcher);
    view = Utils.findRequiredView(source, R.id.wc_confirm, "field 'wcConfirm' and method 'withdrawal'");
    target.wcConfirm = Utils.castView(view, R.id.wc_confirm, "field 'wcConfirm'", Button.class);
    view2131297340 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, on top of the button disable done in
    // withdrawal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawal();
      }
    });
    // This view has a handler but no field in the activity, so it is looked up with
    // findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.wc_prefect_withdrawal_account, "method 'prefectWithdrawalAccount'");
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prefectWithdrawalAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.wc_set_password, "method 'setPassword'");
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wcPrefectWithdrawalAccountLinea = null;
    target.wcWithdrawalLinea = null;
    target.wcBankType = null;
    target.wc_name_linea = null;
    target.wcName = null;
    target.wcCardno = null;
    target.wc_bank_name_linea = null;
    target.wcBankName = null;
    target.wc_branch_bank_linea = null;
    target.wcBranchBank = null;
    target.wcWithdrawalAmount = null;
    target.wcWithdrawalPassword = null;
    target.wcConfirm = null;

    ((TextView) view2131297348).removeTextChangedListener(view2131297348TextWatcher);
    view2131297348TextWatcher = null;
    view2131297348 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
  }
}
