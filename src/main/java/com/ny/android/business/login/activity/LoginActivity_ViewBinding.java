/*
 * Finds the account and password fields, the code button and the login button of LoginActivity in
 * the source view, and wires the code button's clicks to getQrCode and the login button's clicks
 * to login. Each required lookup throws if its id is missing or has the wrong type. The two
 * clickable views are kept in fields so that unbind can detach their listeners and clear the
 * activity's view fields.
 */
package com.ny.android.business.login.activity;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296904;

  private View view2131296741;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.login_account = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'login_account'", EditText.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", EditText.class);
    // One lookup serves both the phone_code field and its click method; castView checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.phone_code, "field 'phone_code' and method 'getQrCode'");
    target.phone_code = Utils.castView(view, R.id.phone_code, "field 'phone_code'", TextView.class);
    view2131296904 = view;
    // The library's debouncing listener passes a tap on to doClick, which calls getQrCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login, "field 'login_login' and method 'login'");
    target.login_login = Utils.castView(view, R.id.login_login, "field 'login_login'", Button.class);
    view2131296741 = view;
    // Same pattern for the login button, calling login on each accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code must not touch them once
    // unbinding has happened.
    target.login_account = null;
    target.login_password = null;
    target.phone_code = null;
    target.login_login = null;

    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
  }
}
