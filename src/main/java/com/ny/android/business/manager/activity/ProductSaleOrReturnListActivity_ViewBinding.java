/*
 * Binds three views of ProductSaleOrReturnListActivity's layout into its fields and sends clicks
 * on the confirm text view to the activity's onViewClicked through a debouncing listener. The
 * constructor does every lookup at once and fails if a required id is missing. unbind undoes it by
 * clearing the fields and the click listener, and it may run only once.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.listview.SocListView;

public class ProductSaleOrReturnListActivity_ViewBinding implements Unbinder {
  private ProductSaleOrReturnListActivity target;

  /**
   * Holds the clicked view on its own so unbind can still detach its listener after the target's
   * field is nulled.
   */
  private View rgReturnComfrimView;

  @UiThread
  public ProductSaleOrReturnListActivity_ViewBinding(final ProductSaleOrReturnListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rgList = Utils.findRequiredViewAsType(source, R.id.rg_list, "field 'rgList'", SocListView.class);
    target.rgCount = Utils.findRequiredViewAsType(source, R.id.rg_count, "field 'rgCount'", TextView.class);
    // One lookup serves both the field and the click handler. The quoted text only names them in
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.rg_return_comfrim, "field 'rgReturnComfrim' and method 'onViewClicked'");
    target.rgReturnComfrim = Utils.castView(view, R.id.rg_return_comfrim, "field 'rgReturnComfrim'", TextView.class);
    rgReturnComfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSaleOrReturnListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgList = null;
    target.rgCount = null;
    target.rgReturnComfrim = null;

    rgReturnComfrimView.setOnClickListener(null);
    rgReturnComfrimView = null;
  }
}
