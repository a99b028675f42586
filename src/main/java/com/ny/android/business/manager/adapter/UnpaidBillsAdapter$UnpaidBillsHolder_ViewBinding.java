/*
 * Binds the eleven widgets of an unpaid-bill row to the fields of its holder, and later releases
 * them. The constructor looks each widget up by id in the row view and stores it on the holder.
 * unbind clears those fields and may run only once.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class UnpaidBillsAdapter$UnpaidBillsHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null means the bindings were already cleared.
   */
  private UnpaidBillsAdapter.UnpaidBillsHolder target;

  @UiThread
  public UnpaidBillsAdapter$UnpaidBillsHolder_ViewBinding(
      UnpaidBillsAdapter.UnpaidBillsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not the given
    // class. The quoted field name is used in that failure message.
    target.ubiNum = Utils.findRequiredViewAsType(source, R.id.ubi_num, "field 'ubiNum'", TextView.class);
    target.ubiTitle = Utils.findRequiredViewAsType(source, R.id.ubi_title, "field 'ubiTitle'", TextView.class);
    target.ubiDate = Utils.findRequiredViewAsType(source, R.id.ubi_date, "field 'ubiDate'", TextView.class);
    target.ubiOneNum = Utils.findRequiredViewAsType(source, R.id.ubi_one_num, "field 'ubiOneNum'", TextView.class);
    target.ubiOneMoney = Utils.findRequiredViewAsType(source, R.id.ubi_one_money, "field 'ubiOneMoney'", TextView.class);
    target.ubiOneStatue = Utils.findRequiredViewAsType(source, R.id.ubi_one_statue, "field 'ubiOneStatue'", TextView.class);
    target.ubiOneLayout = Utils.findRequiredViewAsType(source, R.id.ubi_one_layout, "field 'ubiOneLayout'", RelativeLayout.class);
    target.ubiTwoNum = Utils.findRequiredViewAsType(source, R.id.ubi_two_num, "field 'ubiTwoNum'", TextView.class);
    target.ubiTwoMoney = Utils.findRequiredViewAsType(source, R.id.ubi_two_money, "field 'ubiTwoMoney'", TextView.class);
    target.ubiTwoStatue = Utils.findRequiredViewAsType(source, R.id.ubi_two_statue, "field 'ubiTwoStatue'", TextView.class);
    target.ubiTwoLayout = Utils.findRequiredViewAsType(source, R.id.ubi_two_layout, "field 'ubiTwoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidBillsAdapter.UnpaidBillsHolder target = this.target;
    // Taking a local copy and then nulling the field makes any second unbind throw here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the holder object is still
    // reachable.
    target.ubiNum = null;
    target.ubiTitle = null;
    target.ubiDate = null;
    target.ubiOneNum = null;
    target.ubiOneMoney = null;
    target.ubiOneStatue = null;
    target.ubiOneLayout = null;
    target.ubiTwoNum = null;
    target.ubiTwoMoney = null;
    target.ubiTwoStatue = null;
    target.ubiTwoLayout = null;
  }
}
