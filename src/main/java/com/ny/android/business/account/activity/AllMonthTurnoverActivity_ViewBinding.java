package com.ny.android.business.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the single header view. With no listeners, unbind only clears the field.
 */
public class AllMonthTurnoverActivity_ViewBinding implements Unbinder {
  private AllMonthTurnoverActivity target;

  @UiThread
  public AllMonthTurnoverActivity_ViewBinding(AllMonthTurnoverActivity target, View source) {
    this.target = target;

    target.tmpm_total_percent_money = Utils.findRequiredViewAsType(source, R.id.tmpm_total_percent_money, "field 'tmpm_total_percent_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMonthTurnoverActivity target = this.target;
    // A second unbind throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmpm_total_percent_money = null;
  }
}
