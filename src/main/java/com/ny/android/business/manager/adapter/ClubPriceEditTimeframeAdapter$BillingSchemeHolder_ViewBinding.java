/*
 * Connects the five views of one time-slot row to the fields of BillingSchemeHolder, and later
 * clears them. The constructor looks up the slot name, start time, end time, the end-time layout
 * that can be tapped and the price input by id in the row's view. unbind sets all five fields back
 * to null and can be called only once for each binding.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ClubPriceEditTimeframeAdapter$BillingSchemeHolder_ViewBinding implements Unbinder {
  private ClubPriceEditTimeframeAdapter.BillingSchemeHolder target;

  @UiThread
  public ClubPriceEditTimeframeAdapter$BillingSchemeHolder_ViewBinding(
      ClubPriceEditTimeframeAdapter.BillingSchemeHolder target, View source) {
    this.target = target;

    // Each view is found by id in the row's view and cast to the given class. A missing id or a
    // view of the wrong type fails with an error naming the field.
    target.bsiName = Utils.findRequiredViewAsType(source, R.id.bsi_name, "field 'bsiName'", TextView.class);
    target.bsiStartTime = Utils.findRequiredViewAsType(source, R.id.bsi_start_time, "field 'bsiStartTime'", TextView.class);
    target.bsiEndDate = Utils.findRequiredViewAsType(source, R.id.bsi_end_date, "field 'bsiEndDate'", TextView.class);
    target.bsiEndLayout = Utils.findRequiredViewAsType(source, R.id.bsi_end_layout, "field 'bsiEndLayout'", LinearLayout.class);
    target.bsiPrice = Utils.findRequiredViewAsType(source, R.id.bsi_price, "field 'bsiPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubPriceEditTimeframeAdapter.BillingSchemeHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsiName = null;
    target.bsiStartTime = null;
    target.bsiEndDate = null;
    target.bsiEndLayout = null;
    target.bsiPrice = null;
  }
}
