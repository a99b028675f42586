/*
 * Binds the withdrawal-password screen by looking up the code button, the phone label and the two
 * input fields into the activity's fields. Clicks on the code button and the submit button are
 * routed to the activity's methods. The two clickable views are kept here so unbind can detach
 * their listeners. unbind runs once and throws if called again.
 */
package com.ny.android.business.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class WithdrawalPasswordModifyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which unbind uses to refuse a second call.
   */
  private WithdrawalPasswordModifyActivity target;

  private View getVerificationCodeView;

  private View submitView;

  @UiThread
  public WithdrawalPasswordModifyActivity_ViewBinding(final WithdrawalPasswordModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // The code button is both a field and a click source, so it is looked up once and then cast,
    // which fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.wpm_get_verification_code, "field 'wpm_get_verification_code' and method 'getVerificationCode'");
    target.wpm_get_verification_code = Utils.castView(view, R.id.wpm_get_verification_code, "field 'wpm_get_verification_code'", Button.class);
    getVerificationCodeView = view;
    // The debouncing listener lets a quick double tap reach getVerificationCode once; the
    // activity's own flags and disabled state guard later taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
    target.wpm_phone_mantissa = Utils.findRequiredViewAsType(source, R.id.wpm_phone_mantissa, "field 'wpm_phone_mantissa'", TextView.class);
    target.wpm_withdrawal_password = Utils.findRequiredViewAsType(source, R.id.wpm_withdrawal_password, "field 'wpm_withdrawal_password'", EditText.class);
    target.wpm_verification_code = Utils.findRequiredViewAsType(source, R.id.wpm_verification_code, "field 'wpm_verification_code'", EditText.class);
    // btn_submit is bound only for its click; the activity keeps no field for it, so unbind clears
    // only its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalPasswordModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wpm_get_verification_code = null;
    target.wpm_phone_mantissa = null;
    target.wpm_withdrawal_password = null;
    target.wpm_verification_code = null;

    // Removing the listeners releases the activity captured by the anonymous listener classes.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
