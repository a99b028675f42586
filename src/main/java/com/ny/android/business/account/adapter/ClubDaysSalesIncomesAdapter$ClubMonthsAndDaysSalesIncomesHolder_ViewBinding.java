/*
 * Binds the four views of ClubDaysSalesIncomesAdapter's row holder: the left, right and bottom
 * text views and the right arrow image. Each one is required and type-checked, so a layout missing
 * an id or holding the wrong widget type fails at construction. unbind nulls all four fields and
 * refuses to run a second time.
 */
package com.ny.android.business.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ClubDaysSalesIncomesAdapter$ClubMonthsAndDaysSalesIncomesHolder_ViewBinding implements Unbinder {
  private ClubDaysSalesIncomesAdapter.ClubMonthsAndDaysSalesIncomesHolder target;

  @UiThread
  public ClubDaysSalesIncomesAdapter$ClubMonthsAndDaysSalesIncomesHolder_ViewBinding(ClubDaysSalesIncomesAdapter.ClubMonthsAndDaysSalesIncomesHolder target,
                                                                                     View source) {
    this.target = target;

    target.ptlr_left = Utils.findRequiredViewAsType(source, R.id.ptlr_left, "field 'ptlr_left'", TextView.class);
    target.ptlr_right = Utils.findRequiredViewAsType(source, R.id.ptlr_right, "field 'ptlr_right'", TextView.class);
    target.ptlr_bottom = Utils.findRequiredViewAsType(source, R.id.ptlr_bottom, "field 'ptlr_bottom'", TextView.class);
    target.ptlr_right_arrow = Utils.findRequiredViewAsType(source, R.id.ptlr_right_arrow, "field 'ptlr_right_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubDaysSalesIncomesAdapter.ClubMonthsAndDaysSalesIncomesHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptlr_left = null;
    target.ptlr_right = null;
    target.ptlr_bottom = null;
    target.ptlr_right_arrow = null;
  }
}
