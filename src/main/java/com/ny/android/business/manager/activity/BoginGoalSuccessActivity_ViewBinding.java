/*
 * Butter Knife binding for BoginGoalSuccessActivity: the constructor looks up the four text views
 * in the given root view and writes them into the activity's fields, and unbind clears those
 * fields again. Construction must come before unbind, and unbind may run only once.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class BoginGoalSuccessActivity_ViewBinding implements Unbinder {
  private BoginGoalSuccessActivity target;

  @UiThread
  public BoginGoalSuccessActivity_ViewBinding(BoginGoalSuccessActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the message names the
    // field.
    target.bgName = Utils.findRequiredViewAsType(source, R.id.bg_name, "field 'bgName'", TextView.class);
    target.bgTypename = Utils.findRequiredViewAsType(source, R.id.bg_typename, "field 'bgTypename'", TextView.class);
    target.bgPrice = Utils.findRequiredViewAsType(source, R.id.bg_price, "field 'bgPrice'", TextView.class);
    target.bgDate = Utils.findRequiredViewAsType(source, R.id.bg_date, "field 'bgDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoginGoalSuccessActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgName = null;
    target.bgTypename = null;
    target.bgPrice = null;
    target.bgDate = null;
  }
}
