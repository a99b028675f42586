/*
 * Wires the four views of a club price row into the holder's fields when the holder is built, and
 * nulls them again on unbind so the holder no longer references the row's views.
 */
package com.ny.android.business.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ClubPriceAdapter$ClubPriceHolder_ViewBinding implements Unbinder {
  private ClubPriceAdapter.ClubPriceHolder target;

  @UiThread
  public ClubPriceAdapter$ClubPriceHolder_ViewBinding(ClubPriceAdapter.ClubPriceHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks this id or the view
    // has another type, so a layout change that breaks a binding fails at bind time.
    target.cpiName = Utils.findRequiredViewAsType(source, R.id.cpi_name, "field 'cpiName'", TextView.class);
    target.cpiTableCount = Utils.findRequiredViewAsType(source, R.id.cpi_table_count, "field 'cpiTableCount'", TextView.class);
    target.cpiEdit = Utils.findRequiredViewAsType(source, R.id.cpi_edit, "field 'cpiEdit'", TextView.class);
    target.cpiRecyclerview = Utils.findRequiredViewAsType(source, R.id.cpi_recyclerview, "field 'cpiRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubPriceAdapter.ClubPriceHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, which marks this binding as spent even though its field
    // references are cleared next.
    this.target = null;

    target.cpiName = null;
    target.cpiTableCount = null;
    target.cpiEdit = null;
    target.cpiRecyclerview = null;
  }
}
