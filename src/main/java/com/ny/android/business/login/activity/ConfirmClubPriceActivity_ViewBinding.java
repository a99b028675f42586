/*
 * Looks up the price screen's confirm row, update hint and complete button in the source view,
 * then wires the button's clicks to nextStep and the protocol checkbox's checked changes to
 * agreeProtocol. Each required lookup throws if its id is missing. The two views that get
 * listeners are kept in fields so that unbind can detach them and clear the activity's view
 * fields.
 */
package com.ny.android.business.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ConfirmClubPriceActivity_ViewBinding implements Unbinder {
  private ConfirmClubPriceActivity target;

  private View button2131296427;

  private View view2131296429;

  @UiThread
  public ConfirmClubPriceActivity_ViewBinding(final ConfirmClubPriceActivity target,
      View source) {
    this.target = target;

    View view;
    target.ccp_confirm_linea = Utils.findRequiredViewAsType(source, R.id.ccp_confirm_linea, "field 'ccp_confirm_linea'", LinearLayout.class);
    target.ccp_update_info_hint = Utils.findRequiredViewAsType(source, R.id.ccp_update_info_hint, "field 'ccp_update_info_hint'", TextView.class);
    // A single lookup serves both the field and the click method; castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.ccp_complete, "field 'ccp_complete' and method 'nextStep'");
    target.ccp_complete = Utils.castView(view, R.id.ccp_complete, "field 'ccp_complete'", Button.class);
    button2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.ccp_protocol_check, "method 'agreeProtocol'");
    view2131296429 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.agreeProtocol(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because this.target is cleared before the activity's fields are nulled.
    ConfirmClubPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccp_confirm_linea = null;
    target.ccp_update_info_hint = null;
    target.ccp_complete = null;

    button2131296427.setOnClickListener(null);
    button2131296427 = null;
    ((CompoundButton) view2131296429).setOnCheckedChangeListener(null);
    view2131296429 = null;
  }
}
