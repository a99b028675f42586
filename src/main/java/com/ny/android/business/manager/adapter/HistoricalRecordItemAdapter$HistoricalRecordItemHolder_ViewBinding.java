/*
 * Binds the four text views of a coupon row holder (number, name, discount, description) by id
 * under a source view, and nulls them on unbind. The constructor requires every id to be a
 * TextView or it fails. Unbind may run once; after the target is cleared, another call throws.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class HistoricalRecordItemAdapter$HistoricalRecordItemHolder_ViewBinding implements Unbinder {
  private HistoricalRecordItemAdapter.HistoricalRecordItemHolder target;

  @UiThread
  public HistoricalRecordItemAdapter$HistoricalRecordItemHolder_ViewBinding(
      HistoricalRecordItemAdapter.HistoricalRecordItemHolder target, View source) {
    this.target = target;

    // Each description string names the holder field, so a failed lookup reports which field was
    // missing.
    target.hriiNum = Utils.findRequiredViewAsType(source, R.id.hrii_num, "field 'hriiNum'", TextView.class);
    target.hriiName = Utils.findRequiredViewAsType(source, R.id.hrii_name, "field 'hriiName'", TextView.class);
    target.hriiDiscount = Utils.findRequiredViewAsType(source, R.id.hrii_discount, "field 'hriiDiscount'", TextView.class);
    target.hriiDesc = Utils.findRequiredViewAsType(source, R.id.hrii_desc, "field 'hriiDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalRecordItemAdapter.HistoricalRecordItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hriiNum = null;
    target.hriiName = null;
    target.hriiDiscount = null;
    target.hriiDesc = null;
  }
}
