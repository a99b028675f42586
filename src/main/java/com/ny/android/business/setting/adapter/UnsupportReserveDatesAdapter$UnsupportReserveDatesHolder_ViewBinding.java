/*
 * Generated ButterKnife binder for an unsupported-reservation-date row. It fills the holder's time
 * and reason text views and its delete button from the row view, and unbind sets them back to
 * null. Each lookup fails with an error naming the field if the id is missing or the view has
 * another type.
 */
package com.ny.android.business.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class UnsupportReserveDatesAdapter$UnsupportReserveDatesHolder_ViewBinding implements Unbinder {
  private UnsupportReserveDatesAdapter.UnsupportReserveDatesHolder target;

  @UiThread
  public UnsupportReserveDatesAdapter$UnsupportReserveDatesHolder_ViewBinding(UnsupportReserveDatesAdapter.UnsupportReserveDatesHolder target,
                                                                              View source) {
    this.target = target;

    target.rdmdiTime = Utils.findRequiredViewAsType(source, R.id.rdmdi_time, "field 'rdmdiTime'", TextView.class);
    target.rdmdi_reason = Utils.findRequiredViewAsType(source, R.id.rdmdi_reason, "field 'rdmdi_reason'", TextView.class);
    target.rdmdiDelete = Utils.findRequiredViewAsType(source, R.id.rdmdi_delete, "field 'rdmdiDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnsupportReserveDatesAdapter.UnsupportReserveDatesHolder target = this.target;
    // Guards against a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdmdiTime = null;
    target.rdmdi_reason = null;
    target.rdmdiDelete = null;
  }
}
