/*
 * Binds the date label, payment description, empty-state label and nested product list of a
 * return-record group row by resource ID, and clears them on unbind. Each lookup throws, naming
 * the field, if the layout lacks the ID or holds a different view type. The row layout must
 * therefore keep all four.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ReturnRecordGroupAdapter$ReturnRecordGroupHolder_ViewBinding implements Unbinder {
  private ReturnRecordGroupAdapter.ReturnRecordGroupHolder target;

  @UiThread
  public ReturnRecordGroupAdapter$ReturnRecordGroupHolder_ViewBinding(
      ReturnRecordGroupAdapter.ReturnRecordGroupHolder target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_products_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_products_price_desc, "field 'tv_products_price_desc'", TextView.class);
    target.not_yet_reported_gold = Utils.findRequiredViewAsType(source, R.id.not_yet_reported_gold, "field 'not_yet_reported_gold'", TextView.class);
    // The nested list is bound only as a RecyclerView; the group adapter sets its layout manager
    // and adapter later, on each bind.
    target.tv_round_recyclerview = Utils.findRequiredViewAsType(source, R.id.tv_round_recyclerview, "field 'tv_round_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnRecordGroupAdapter.ReturnRecordGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_products_price_desc = null;
    target.not_yet_reported_gold = null;
    target.tv_round_recyclerview = null;
  }
}
