/*
 * Generated ButterKnife binder for a cashier row. The constructor finds two text views and two
 * image views by id in the row view and writes them into the holder's fields, and unbind sets
 * those fields back to null. findRequiredViewAsType fails when a view is missing from the layout
 * or has another type, and its message names the field.
 */
package com.ny.android.business.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class CashiersAdapter$CashiersHolder_ViewBinding implements Unbinder {
  private CashiersAdapter.CashiersHolder target;

  @UiThread
  public CashiersAdapter$CashiersHolder_ViewBinding(CashiersAdapter.CashiersHolder target,
                                                    View source) {
    this.target = target;

    target.ciName = Utils.findRequiredViewAsType(source, R.id.ci_name, "field 'ciName'", TextView.class);
    target.ciPhone = Utils.findRequiredViewAsType(source, R.id.ci_phone, "field 'ciPhone'", TextView.class);
    target.ci_cashiers_more = Utils.findRequiredViewAsType(source, R.id.ci_cashiers_more, "field 'ci_cashiers_more'", ImageView.class);
    target.ci_shop_manager_logo = Utils.findRequiredViewAsType(source, R.id.ci_shop_manager_logo, "field 'ci_shop_manager_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashiersAdapter.CashiersHolder target = this.target;
    // Calling unbind twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ciName = null;
    target.ciPhone = null;
    target.ci_cashiers_more = null;
    target.ci_shop_manager_logo = null;
  }
}
