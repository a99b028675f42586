/*
 * Attaches the four header TextViews of ClubOneDaysSalesIncomesActivity and detaches them on
 * unbind. Each lookup is required, so a layout lacking any of the four ids fails when binding
 * rather than later in initView. Unbind clears target, so a second call throws
 * IllegalStateException, and it leaves the activity's fields null.
 */
package com.ny.android.business.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ClubOneDaysSalesIncomesActivity_ViewBinding implements Unbinder {
  private ClubOneDaysSalesIncomesActivity target;

  @UiThread
  public ClubOneDaysSalesIncomesActivity_ViewBinding(ClubOneDaysSalesIncomesActivity target,
      View source) {
    this.target = target;

    target.cosi_date = Utils.findRequiredViewAsType(source, R.id.cosi_date, "field 'cosi_date'", TextView.class);
    target.cosi_income = Utils.findRequiredViewAsType(source, R.id.cosi_income, "field 'cosi_income'", TextView.class);
    target.cosi_trade_count = Utils.findRequiredViewAsType(source, R.id.cosi_trade_count, "field 'cosi_trade_count'", TextView.class);
    target.cosi_table_and_drink_price = Utils.findRequiredViewAsType(source, R.id.cosi_table_and_drink_price, "field 'cosi_table_and_drink_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubOneDaysSalesIncomesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above catch a second call.
    this.target = null;

    target.cosi_date = null;
    target.cosi_income = null;
    target.cosi_trade_count = null;
    target.cosi_table_and_drink_price = null;
  }
}
