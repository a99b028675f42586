package com.ny.android.business.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds three views that are all required, so the layout must contain each id. No click listeners
 * are attached.
 */
public class ClubDaysSalesIncomesActivity_ViewBinding implements Unbinder {
  private ClubDaysSalesIncomesActivity target;

  @UiThread
  public ClubDaysSalesIncomesActivity_ViewBinding(ClubDaysSalesIncomesActivity target,
      View source) {
    this.target = target;

    target.total_subsidy_money_layout = Utils.findRequiredViewAsType(source, R.id.total_subsidy_money_layout, "field 'total_subsidy_money_layout'", RelativeLayout.class);
    target.subsidy_money = Utils.findRequiredViewAsType(source, R.id.subsidy_money, "field 'subsidy_money'", TextView.class);
    target.subsidy_money_right_arrow = Utils.findRequiredViewAsType(source, R.id.subsidy_money_right_arrow, "field 'subsidy_money_right_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubDaysSalesIncomesActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total_subsidy_money_layout = null;
    target.subsidy_money = null;
    target.subsidy_money_right_arrow = null;
  }
}
