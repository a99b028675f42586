/*
 * Binds the bill screen's layout views to ProductBillActivity fields, wires two of them to the
 * activity's click handler, and undoes all of it in unbind. The constructor looks up each view in
 * source by id, casts it to the field's type and assigns it, so the target's fields are usable
 * only after construction. The two clickable views are also kept here, because unbind must reach
 * them to detach their listeners after the target's fields are cleared. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.listview.SocListView;

public class ProductBillActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ProductBillActivity target;

  /**
   * Kept so unbind can remove the listener from the completion button after target.pbCashCompelet
   * has been nulled.
   */
  private View pbCashCompeletView;
  private View pbGetBillSuccessBackView;

  /**
   * A missing id or a view of the wrong class makes Utils throw here, with the quoted field text
   * in its message, so the layout must contain every view listed.
   */
  @UiThread
  public ProductBillActivity_ViewBinding(ProductBillActivity target, View source) {
    this.target = target;

    target.pbRbCode = Utils.findRequiredViewAsType(source, R.id.pb_rb_code, "field 'pbRbCode'", RadioButton.class);
    target.pbRbCash = Utils.findRequiredViewAsType(source, R.id.pb_rb_cash, "field 'pbRbCash'", RadioButton.class);
    target.pbRg = Utils.findRequiredViewAsType(source, R.id.pb_rg, "field 'pbRg'", RadioGroup.class);
    target.pbCode = Utils.findRequiredViewAsType(source, R.id.pb_code, "field 'pbCode'", ImageView.class);
    target.pb_code_cover = Utils.findRequiredViewAsType(source, R.id.pb_code_cover, "field 'pb_code_cover'", ImageView.class);
    target.cuntdown_time_tips = Utils.findRequiredViewAsType(source, R.id.cuntdown_time_tips, "field 'cuntdown_time_tips'", TextView.class);
    target.pbCodeAccountsReceivable = Utils.findRequiredViewAsType(source, R.id.pb_code_accounts_receivable, "field 'pbCodeAccountsReceivable'", TextView.class);
    target.pbCodeLayout = Utils.findRequiredViewAsType(source, R.id.pb_code_layout, "field 'pbCodeLayout'", LinearLayout.class);
    target.pbCashCollection = Utils.findRequiredViewAsType(source, R.id.pb_cash_collection, "field 'pbCashCollection'", EditText.class);
    target.pbCashChange = Utils.findRequiredViewAsType(source, R.id.pb_cash_change, "field 'pbCashChange'", TextView.class);
    // Looked up as a plain View first, because the same reference is both cast into the field and
    // given the click listener.
    View view = Utils.findRequiredView(source, R.id.pb_cash_compelet, "field 'pbCashCompelet' and method 'onViewClicked'");
    target.pbCashCompelet = Utils.castView(view, R.id.pb_cash_compelet, "field 'pbCashCompelet'", TextView.class);
    pbCashCompeletView = view;
    // The debounced listener drops further taps that arrive before the next main-thread frame, so
    // a quick double tap reaches the handler once; the clicked view is passed so one handler can
    // serve both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbCashAccountsReceivable = Utils.findRequiredViewAsType(source, R.id.pb_cash_accounts_receivable, "field 'pbCashAccountsReceivable'", TextView.class);
    target.pbCashLayout = Utils.findRequiredViewAsType(source, R.id.pb_cash_layout, "field 'pbCashLayout'", LinearLayout.class);
    target.pbGetBillSuccessMoney = Utils.findRequiredViewAsType(source, R.id.pb_get_bill_success_money, "field 'pbGetBillSuccessMoney'", TextView.class);
    target.pbGetBillSuccessTypename = Utils.findRequiredViewAsType(source, R.id.pb_get_bill_success_typename, "field 'pbGetBillSuccessTypename'", TextView.class);
    // Reuses view for the second clickable lookup; the back button follows the same
    // field-plus-listener pattern and calls the same handler.
    view = Utils.findRequiredView(source, R.id.pb_get_bill_success_back, "field 'pbGetBillSuccessBack' and method 'onViewClicked'");
    target.pbGetBillSuccessBack = Utils.castView(view, R.id.pb_get_bill_success_back, "field 'pbGetBillSuccessBack'", TextView.class);
    pbGetBillSuccessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbGetBillSuccessLayout = Utils.findRequiredViewAsType(source, R.id.pb_get_bill_success_layout, "field 'pbGetBillSuccessLayout'", LinearLayout.class);
    // Both bill detail lists are cast to SocListView, so the layout must declare them with that
    // class or the cast fails.
    target.pbTableBillDetail = Utils.findRequiredViewAsType(source, R.id.pb_table_bill_detail, "field 'pbTableBillDetail'", SocListView.class);
    target.pbProductBillDetail = Utils.findRequiredViewAsType(source, R.id.pb_product_bill_detail, "field 'pbProductBillDetail'", SocListView.class);
    target.pbProductBillDetailLayout = Utils.findRequiredViewAsType(source, R.id.pb_product_bill_detail_layout, "field 'pbProductBillDetailLayout'", LinearLayout.class);
  }

  /**
   * Clears the target reference first, so a repeat call throws instead of touching a released
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.pbRbCode = null;
    target.pbRbCash = null;
    target.pbRg = null;
    target.pbCode = null;
    target.pb_code_cover = null;
    target.cuntdown_time_tips = null;
    target.pbCodeAccountsReceivable = null;
    target.pbCodeLayout = null;
    target.pbCashCollection = null;
    target.pbCashChange = null;
    target.pbCashCompelet = null;
    target.pbCashAccountsReceivable = null;
    target.pbCashLayout = null;
    target.pbGetBillSuccessMoney = null;
    target.pbGetBillSuccessTypename = null;
    target.pbGetBillSuccessBack = null;
    target.pbGetBillSuccessLayout = null;
    target.pbTableBillDetail = null;
    target.pbProductBillDetail = null;
    target.pbProductBillDetailLayout = null;

    // Listeners are detached last through the saved views, since the target's fields no longer
    // point at them.
    pbCashCompeletView.setOnClickListener(null);
    pbCashCompeletView = null;
    pbGetBillSuccessBackView.setOnClickListener(null);
    pbGetBillSuccessBackView = null;
  }
}
