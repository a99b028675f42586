package com.ny.android.business.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Connects AccountActivity's annotated fields and its onClick handler to the views found in
 * source. unbind reverses this.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * These three view fields are kept only so unbind can remove the click listeners attached here.
   */
  private View view2131296309;

  private View view2131296311;

  private View view2131297195;

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The layout
    // must therefore contain every id bound below.
    target.account_total_sale_income = Utils.findRequiredViewAsType(source, R.id.account_total_sale_income, "field 'account_total_sale_income'", TextView.class);
    target.total_sale_payment_main_amount = Utils.findRequiredViewAsType(source, R.id.total_sale_payment_main_amount, "field 'total_sale_payment_main_amount'", TextView.class);
    target.account_wait_settle_amount = Utils.findRequiredViewAsType(source, R.id.account_wait_settle_amount, "field 'account_wait_settle_amount'", TextView.class);
    target.account_exclusice_sales = Utils.findRequiredViewAsType(source, R.id.account_exclusice_sales, "field 'account_exclusice_sales'", TextView.class);
    // The row is looked up once and used three ways: as the field, as view2131296309 for unbind,
    // and as the click source. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.account_total_sale_income_rela, "field 'account_total_sale_income_rela' and method 'onClick'");
    target.account_total_sale_income_rela = Utils.castView(view, R.id.account_total_sale_income_rela, "field 'account_total_sale_income_rela'", RelativeLayout.class);
    view2131296309 = view;
    // DebouncingOnClickListener drops rapid repeat taps. A double tap therefore cannot start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_wait_settle_amount_rela, "field 'account_wait_settle_amount_rela' and method 'onClick'");
    target.account_wait_settle_amount_rela = Utils.castView(view, R.id.account_wait_settle_amount_rela, "field 'account_wait_settle_amount_rela'", RelativeLayout.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_sale_payment_main_rela, "field 'total_sale_payment_main_rela' and method 'onClick'");
    target.total_sale_payment_main_rela = Utils.castView(view, R.id.total_sale_payment_main_rela, "field 'total_sale_payment_main_rela'", RelativeLayout.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // account_exclusice_sales_rela is bound without a listener, matching its absence from the
    // @OnClick list.
    target.account_exclusice_sales_rela = Utils.findRequiredViewAsType(source, R.id.account_exclusice_sales_rela, "field 'account_exclusice_sales_rela'", RelativeLayout.class);
    target.account_table_price = Utils.findRequiredViewAsType(source, R.id.account_table_price, "field 'account_table_price'", TextView.class);
    target.account_empty_layout = Utils.findRequiredViewAsType(source, R.id.account_empty_layout, "field 'account_empty_layout'", TextView.class);
    target.account_first_line = Utils.findRequiredView(source, R.id.account_first_line, "field 'account_first_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind throws. Clearing target first is what makes that guard work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_total_sale_income = null;
    target.total_sale_payment_main_amount = null;
    target.account_wait_settle_amount = null;
    target.account_exclusice_sales = null;
    target.account_total_sale_income_rela = null;
    target.account_wait_settle_amount_rela = null;
    target.total_sale_payment_main_rela = null;
    target.account_exclusice_sales_rela = null;
    target.account_table_price = null;
    target.account_empty_layout = null;
    target.account_first_line = null;

    // Detaching the listeners stops the row views from holding the activity after unbind.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
  }
}
