/*
 * Generated ButterKnife binder that fills and clears the text view field of the account drop-down
 * row holder. The constructor finds the view in the row's source view and keeps the holder, and
 * unbind clears both so the row view is no longer held.
 */
package com.ny.android.business.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class AccountManagerPopAdapter$AccountManagerDropPop_ViewBinding implements Unbinder {
  private AccountManagerPopAdapter.AccountManagerDropPop target;

  @UiThread
  public AccountManagerPopAdapter$AccountManagerDropPop_ViewBinding(AccountManagerPopAdapter.AccountManagerDropPop target,
                                                                    View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerPopAdapter.AccountManagerDropPop target = this.target;
    // A second unbind call fails fast because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
