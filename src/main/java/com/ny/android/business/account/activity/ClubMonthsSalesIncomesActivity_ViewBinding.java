/*
 * Binds the two header TextViews of ClubMonthsSalesIncomesActivity from the inflated view and
 * clears them on unbind. The constructor is marked for the UI thread. Unbind works once: it clears
 * target, so a second call finds null and throws IllegalStateException.
 */
package com.ny.android.business.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ClubMonthsSalesIncomesActivity_ViewBinding implements Unbinder {
  private ClubMonthsSalesIncomesActivity target;

  @UiThread
  public ClubMonthsSalesIncomesActivity_ViewBinding(ClubMonthsSalesIncomesActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or is not a TextView, so the layout must
    // hold both ids.
    target.ti_total_income = Utils.findRequiredViewAsType(source, R.id.ti_total_income, "field 'ti_total_income'", TextView.class);
    target.cmsi_table_and_drink_price = Utils.findRequiredViewAsType(source, R.id.cmsi_table_and_drink_price, "field 'cmsi_table_and_drink_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubMonthsSalesIncomesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ti_total_income = null;
    target.cmsi_table_and_drink_price = null;
  }
}
