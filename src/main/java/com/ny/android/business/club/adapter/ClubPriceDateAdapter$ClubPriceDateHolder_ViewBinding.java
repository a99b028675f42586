/*
 * Wires the day label and nested list of a price date row into the holder, and nulls both fields
 * on unbind.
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

public class ClubPriceDateAdapter$ClubPriceDateHolder_ViewBinding implements Unbinder {
  private ClubPriceDateAdapter.ClubPriceDateHolder target;

  @UiThread
  public ClubPriceDateAdapter$ClubPriceDateHolder_ViewBinding(
      ClubPriceDateAdapter.ClubPriceDateHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the layout lacks this id or the view has another
    // type.
    target.cpdiDate = Utils.findRequiredViewAsType(source, R.id.cpdi_date, "field 'cpdiDate'", TextView.class);
    target.cpdiRecyclerview = Utils.findRequiredViewAsType(source, R.id.cpdi_recyclerview, "field 'cpdiRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubPriceDateAdapter.ClubPriceDateHolder target = this.target;
    // A second unbind throws, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpdiDate = null;
    target.cpdiRecyclerview = null;
  }
}
