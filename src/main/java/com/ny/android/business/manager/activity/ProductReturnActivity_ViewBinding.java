/*
 * Connects ProductReturnActivity's layout views to its fields using ButterKnife helpers, and sends
 * ll_sales clicks to onViewClicked through a DebouncingOnClickListener. The constructor looks up
 * each view by id, and a lookup fails if the view is missing or has the wrong type. unbind clears
 * every bound field and the click listener, and a second call throws IllegalStateException.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;
import com.zalneto.android.core.view.tablayout.SlidingTabLayout;

public class ProductReturnActivity_ViewBinding implements Unbinder {
  private ProductReturnActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View llSalesView;

  @UiThread
  public ProductReturnActivity_ViewBinding(final ProductReturnActivity target, View source) {
    this.target = target;

    View view;
    target.public_tab_layout = Utils.findRequiredViewAsType(source, R.id.public_tab_layout, "field 'public_tab_layout'", SlidingTabLayout.class);
    target.im_vp = Utils.findRequiredViewAsType(source, R.id.im_vp, "field 'im_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'll_sales' and method 'onViewClicked'");
    target.ll_sales = Utils.castView(view, R.id.ll_sales, "field 'll_sales'", RelativeLayout.class);
    llSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.im_retail = Utils.findRequiredViewAsType(source, R.id.im_retail, "field 'im_retail'", ImageView.class);
    target.m_unread_count_num = Utils.findRequiredViewAsType(source, R.id.m_unread_count_num, "field 'm_unread_count_num'", BadgeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReturnActivity target = this.target;
    // target is null only after an earlier unbind, so it serves as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.public_tab_layout = null;
    target.im_vp = null;
    target.ll_sales = null;
    target.im_retail = null;
    target.m_unread_count_num = null;

    llSalesView.setOnClickListener(null);
    llSalesView = null;
  }
}
