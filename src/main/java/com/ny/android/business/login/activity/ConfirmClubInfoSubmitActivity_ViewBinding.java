/*
 * Connects the confirm button of ConfirmClubInfoSubmitActivity to its confirm method, keeping the
 * button view so that unbind can detach the listener and drop both references.
 */
package com.ny.android.business.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ConfirmClubInfoSubmitActivity_ViewBinding implements Unbinder {
  private ConfirmClubInfoSubmitActivity target;

  private View button2131296426;

  @UiThread
  public ConfirmClubInfoSubmitActivity_ViewBinding(final ConfirmClubInfoSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the source view has no view with this id; the description string names the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.ccis_confirm, "method 'confirm'");
    button2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    button2131296426.setOnClickListener(null);
    button2131296426 = null;
  }
}
