/*
 * Fills two view fields of ConfirmClubBasicInfoActivity and sends clicks on the next-step view to
 * nextStep(), which takes no arguments. The clicked view is kept in a field so that unbind can
 * remove its listener. unbind also nulls the two fields on the activity.
 */
package com.ny.android.business.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the update hint and next-step bar of ConfirmClubBasicInfoActivity, and the next-step click.
 */
public class ConfirmClubBasicInfoActivity_ViewBinding implements Unbinder {
  private ConfirmClubBasicInfoActivity target;

  private View ccbNextStepView;

  @UiThread
  public ConfirmClubBasicInfoActivity_ViewBinding(final ConfirmClubBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain both views.
    target.ccb_update_info_hint = Utils.findRequiredViewAsType(source, R.id.ccb_update_info_hint, "field 'ccb_update_info_hint'", TextView.class);
    target.ccb_next_step_linea = Utils.findRequiredViewAsType(source, R.id.ccb_next_step_linea, "field 'ccb_next_step_linea'", LinearLayout.class);
    // Only the listener is attached here; this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ccb_next_step, "method 'nextStep'");
    ccbNextStepView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmClubBasicInfoActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccb_update_info_hint = null;
    target.ccb_next_step_linea = null;

    // The listener is removed so that later taps do not reach a finished activity.
    ccbNextStepView.setOnClickListener(null);
    ccbNextStepView = null;
  }
}
