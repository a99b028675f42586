/*
 * Wires CashierAddAndModifyActivity to its layout. The constructor finds each required view in
 * source and stores it in the activity's fields. The three role radio buttons get check listeners,
 * and the confirm button gets a click listener, all forwarding to the activity's handlers. The
 * views that carry listeners are also kept here so unbind can detach them. unbind clears the
 * activity's fields and these references, and a second call throws.
 */
package com.ny.android.business.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class CashierAddAndModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target marks the bindings as already cleared.
   */
  private CashierAddAndModifyActivity target;

  /**
   * This and the next three fields keep the views that received listeners. unbind needs them after
   * the activity's own fields are nulled.
   */
  private View view2131296978;

  private View view2131296980;

  private View view2131296979;

  private View view2131296415;

  @UiThread
  public CashierAddAndModifyActivity_ViewBinding(final CashierAddAndModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the view is missing or has
    // the wrong type. A layout change therefore shows up here at once, not later as a null.
    target.ac_name = Utils.findRequiredViewAsType(source, R.id.caau_name, "field 'ac_name'", EditText.class);
    target.ac_password = Utils.findRequiredViewAsType(source, R.id.caau_password, "field 'ac_password'", EditText.class);
    target.ac_phone = Utils.findRequiredViewAsType(source, R.id.caau_phone, "field 'ac_phone'", EditText.class);
    // The radio buttons are looked up as plain views first, so the same reference can be cast for
    // the field and also used for the listener.
    view = Utils.findRequiredView(source, R.id.radioButton_cashier, "field 'radioButton_cashier' and method 'onCashierChecked'");
    target.radioButton_cashier = Utils.castView(view, R.id.radioButton_cashier, "field 'radioButton_cashier'", RadioButton.class);
    view2131296978 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCashierChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_waiter, "field 'radioButton_waiter' and method 'onWaiterChecked'");
    target.radioButton_waiter = Utils.castView(view, R.id.radioButton_waiter, "field 'radioButton_waiter'", RadioButton.class);
    view2131296980 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onWaiterChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_shop_manager, "field 'radioButton_shop_manager' and method 'onShopManagerChecked'");
    target.radioButton_shop_manager = Utils.castView(view, R.id.radioButton_shop_manager, "field 'radioButton_shop_manager'", RadioButton.class);
    view2131296979 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onShopManagerChecked(p1);
      }
    });
    target.choice_identity_layout = Utils.findRequiredViewAsType(source, R.id.choice_identity_layout, "field 'choice_identity_layout'", LinearLayout.class);
    // confirm is reached only through this binding. Removing the listener would leave the button
    // inert.
    view = Utils.findRequiredView(source, R.id.caau_confirm, "field 'caau_confirm' and method 'confirm'");
    target.caau_confirm = Utils.castView(view, R.id.caau_confirm, "field 'caau_confirm'", Button.class);
    view2131296415 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not send two add or update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.caau_bottom_tip = Utils.findRequiredViewAsType(source, R.id.caau_bottom_tip, "field 'caau_bottom_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierAddAndModifyActivity target = this.target;
    // Guards against a second unbind; the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_name = null;
    target.ac_password = null;
    target.ac_phone = null;
    target.radioButton_cashier = null;
    target.radioButton_waiter = null;
    target.radioButton_shop_manager = null;
    target.choice_identity_layout = null;
    target.caau_confirm = null;
    target.caau_bottom_tip = null;

    ((CompoundButton) view2131296978).setOnCheckedChangeListener(null);
    view2131296978 = null;
    ((CompoundButton) view2131296980).setOnCheckedChangeListener(null);
    view2131296980 = null;
    ((CompoundButton) view2131296979).setOnCheckedChangeListener(null);
    view2131296979 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
