/*
 * Connects the four views of one price-plan row to the fields of ClubPriceEditHolder, and later
 * clears them. The constructor looks up the date label, the week range label, the setting button
 * and the nested slot list by id in the row's view. unbind sets those fields back to null and
 * works only once.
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

public class ClubPriceEditAdapter$ClubPriceEditHolder_ViewBinding implements Unbinder {
  private ClubPriceEditAdapter.ClubPriceEditHolder target;

  @UiThread
  public ClubPriceEditAdapter$ClubPriceEditHolder_ViewBinding(
      ClubPriceEditAdapter.ClubPriceEditHolder target, View source) {
    this.target = target;

    // Each view is found by id and cast to the given class. A missing id or a view of the wrong
    // type fails with an error naming the field.
    target.cpediDate = Utils.findRequiredViewAsType(source, R.id.cpedi_date, "field 'cpediDate'", TextView.class);
    target.cpediWeek = Utils.findRequiredViewAsType(source, R.id.cpedi_week, "field 'cpediWeek'", TextView.class);
    target.cpediSetting = Utils.findRequiredViewAsType(source, R.id.cpedi_setting, "field 'cpediSetting'", TextView.class);
    target.cprdiRecyclerview = Utils.findRequiredViewAsType(source, R.id.cprdi_recyclerview, "field 'cprdiRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubPriceEditAdapter.ClubPriceEditHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpediDate = null;
    target.cpediWeek = null;
    target.cpediSetting = null;
    target.cprdiRecyclerview = null;
  }
}
