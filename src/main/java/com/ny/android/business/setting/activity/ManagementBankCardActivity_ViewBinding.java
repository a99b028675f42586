/*
 * Attaches ManagementBankCardActivity's views. The constructor finds the three text views and the
 * logo, assigning them to the activity's fields, and sends clicks on the call button to
 * callCustomerService. unbind nulls those fields and removes the click listener, and throws if
 * called twice.
 */
package com.ny.android.business.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the bank logo, the three text views and the call button of ManagementBankCardActivity.
 */
public class ManagementBankCardActivity_ViewBinding implements Unbinder {
  private ManagementBankCardActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity holds no field for this
   * button.
   */
  private View view2131296405;

  @UiThread
  public ManagementBankCardActivity_ViewBinding(final ManagementBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_bankTailnumber = Utils.findRequiredViewAsType(source, R.id.tv_bankTailnumber, "field 'tv_bankTailnumber'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.img_bank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'img_bank'", ImageView.class);
    // The call button is looked up just to attach the debounced click listener, which limits rapid
    // repeated taps.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'callCustomerService'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCustomerService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementBankCardActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bankName = null;
    target.tv_bankTailnumber = null;
    target.tv_type = null;
    target.img_bank = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
