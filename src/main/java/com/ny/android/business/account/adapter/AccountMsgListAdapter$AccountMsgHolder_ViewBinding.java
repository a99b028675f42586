/*
 * Fills the five view fields of AccountMsgListAdapter.AccountMsgHolder from a row view and clears
 * them on unbind. Four views are found with a type check, while msg_line is kept as a plain View.
 * Each lookup is required, so a row layout missing one of these ids makes the constructor fail.
 */
package com.ny.android.business.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class AccountMsgListAdapter$AccountMsgHolder_ViewBinding implements Unbinder {
  private AccountMsgListAdapter.AccountMsgHolder target;

  @UiThread
  public AccountMsgListAdapter$AccountMsgHolder_ViewBinding(AccountMsgListAdapter.AccountMsgHolder target,
                                                            View source) {
    this.target = target;

    target.msg_img = Utils.findRequiredViewAsType(source, R.id.msg_img, "field 'msg_img'", ImageView.class);
    target.msg_content = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msg_content'", TextView.class);
    target.msg_time = Utils.findRequiredViewAsType(source, R.id.msg_time, "field 'msg_time'", TextView.class);
    target.msg_line = Utils.findRequiredView(source, R.id.msg_line, "field 'msg_line'");
    target.msg_from = Utils.findRequiredViewAsType(source, R.id.msg_from, "field 'msg_from'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMsgListAdapter.AccountMsgHolder target = this.target;
    // Unbind may run only once, because later calls find target already null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_img = null;
    target.msg_content = null;
    target.msg_time = null;
    target.msg_line = null;
    target.msg_from = null;
  }
}
