/*
 * Binds the three views of WithdrawalWaitSettledActivity into its fields. It forwards each text
 * change in the amount field to onWithdrawalAmountChanged through a TextWatcher, and sends
 * debounced clicks on the withdraw button to withdrawal. The watcher and the button are kept in
 * fields so that unbind can detach exactly those listeners after it clears the activity's view
 * fields.
 */
package com.ny.android.business.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class WithdrawalWaitSettledActivity_ViewBinding implements Unbinder {
  private WithdrawalWaitSettledActivity target;

  private View view2131296367;

  private View view2131296368;

  /**
   * Kept so that unbind removes this exact watcher instance and no other.
   */
  private TextWatcher view2131296368TextWatcher;

  @UiThread
  public WithdrawalWaitSettledActivity_ViewBinding(final WithdrawalWaitSettledActivity target,
                                                   View source) {
    this.target = target;

    View view;
    target.awsWaitSettleAmount = Utils.findRequiredViewAsType(source, R.id.aws_wait_settle_amount, "field 'awsWaitSettleAmount'", TextView.class);
    // Found once as a plain View because it serves both the field and the listener; castView then
    // types it as an EditText for the field.
    view = Utils.findRequiredView(source, R.id.aws_withdrawal_amount, "field 'awsWithdrawalAmount' and method 'onWithdrawalAmountChanged'");
    target.awsWithdrawalAmount = Utils.castView(view, R.id.aws_withdrawal_amount, "field 'awsWithdrawalAmount'", EditText.class);
    view2131296368 = view;
    view2131296368TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything, passing the full current text; the before and
        // after callbacks do nothing.
        target.onWithdrawalAmountChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296368TextWatcher);
    view = Utils.findRequiredView(source, R.id.aws_withdrawal, "field 'awsWithdrawal' and method 'withdrawal'");
    target.awsWithdrawal = Utils.castView(view, R.id.aws_withdrawal, "field 'awsWithdrawal'", Button.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled;
    // a second call throws.
    WithdrawalWaitSettledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awsWaitSettleAmount = null;
    target.awsWithdrawalAmount = null;
    target.awsWithdrawal = null;

    ((TextView) view2131296368).removeTextChangedListener(view2131296368TextWatcher);
    view2131296368TextWatcher = null;
    view2131296368 = null;

    // Removing the click listener lets the button stop referring to the lambda that captured the
    // activity.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
