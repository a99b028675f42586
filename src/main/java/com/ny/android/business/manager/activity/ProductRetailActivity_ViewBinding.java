/*
 * Binds ProductRetailActivity's layout views to its fields, routes taps on the toolbar menu and
 * the sales area to its onViewClicked, and undoes both in unbind. Every view is required, so a
 * layout missing one of these ids makes construction throw. The two clickable views are held here
 * so unbind can still detach their listeners after the activity's fields are nulled.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;
import com.zalneto.android.core.view.tablayout.SlidingTabLayout;

public class ProductRetailActivity_ViewBinding implements Unbinder {
  private ProductRetailActivity target;

  private View toolbarMenuView;
  private View llSalesView;

  @UiThread
  public ProductRetailActivity_ViewBinding(ProductRetailActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so no cast is needed for the cover.
    target.publicCoverView = Utils.findRequiredView(source, R.id.public_cover_view, "field 'publicCoverView'");
    View view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu' and method 'onViewClicked'");
    target.toolbar_menu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbar_menu'", LinearLayout.class);
    toolbarMenuView = view;
    // Debounced so repeated taps arriving before the next main-thread frame reach the handler once
    // instead of building a popup for each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.public_tab_layout = Utils.findRequiredViewAsType(source, R.id.public_tab_layout, "field 'public_tab_layout'", SlidingTabLayout.class);
    target.im_vp = Utils.findRequiredViewAsType(source, R.id.im_vp, "field 'im_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'll_sales' and method 'onViewClicked'");
    target.ll_sales = Utils.castView(view, R.id.ll_sales, "field 'll_sales'", RelativeLayout.class);
    llSalesView = view;
    // Same debounced routing as the toolbar menu; the handler tells the two apart by view id.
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
    ProductRetailActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicCoverView = null;
    target.toolbar_menu = null;
    target.public_tab_layout = null;
    target.im_vp = null;
    target.ll_sales = null;
    target.im_retail = null;
    target.m_unread_count_num = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null.
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    llSalesView.setOnClickListener(null);
    llSalesView = null;
  }
}
