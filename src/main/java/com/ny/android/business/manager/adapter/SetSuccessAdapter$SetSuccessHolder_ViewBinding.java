/*
 * Binds the index, phone and name text views of a set-success row by resource ID into the holder,
 * and nulls them on unbind. A missing ID or a wrong view type makes the constructor throw with the
 * field name. A second unbind throws because the target is already cleared.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class SetSuccessAdapter$SetSuccessHolder_ViewBinding implements Unbinder {
  private SetSuccessAdapter.SetSuccessHolder target;

  @UiThread
  public SetSuccessAdapter$SetSuccessHolder_ViewBinding(SetSuccessAdapter.SetSuccessHolder target,
      View source) {
    this.target = target;

    target.ssiNum = Utils.findRequiredViewAsType(source, R.id.ssi_num, "field 'ssiNum'", TextView.class);
    target.ssiPhone = Utils.findRequiredViewAsType(source, R.id.ssi_phone, "field 'ssiPhone'", TextView.class);
    target.ssiName = Utils.findRequiredViewAsType(source, R.id.ssi_name, "field 'ssiName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSuccessAdapter.SetSuccessHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssiNum = null;
    target.ssiPhone = null;
    target.ssiName = null;
  }
}
