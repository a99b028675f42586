/*
 * Connects the withdrawal-success screen's record button to its activity. The constructor finds
 * the required view and attaches a debouncing click listener that calls checkWithdrawalRecord on
 * the target; unbind drops the target and detaches that listener.
 */
package com.ny.android.business.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class WithdrawalSuccessfulActivity_ViewBinding implements Unbinder {
  private WithdrawalSuccessfulActivity target;

  private View view2131297372;

  @UiThread
  public WithdrawalSuccessfulActivity_ViewBinding(WithdrawalSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ws_check_withdrawal_record, "method 'checkWithdrawalRecord'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkWithdrawalRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind may run only once per binding, because a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297372.setOnClickListener(null);
    view2131297372 = null;
  }
}
