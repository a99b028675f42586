/*
 * Connects TableManagerActivity's fields to views in its layout and sends clicks on tma_unpay_bill
 * and tma_back to onViewClicked. The constructor finds each required view and throws if one is
 * missing or has the wrong type. It keeps the two clickable views in fields so unbind can detach
 * their listeners. unbind nulls the bound fields and removes the listeners, and it throws if
 * called a second time.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;
import com.zalneto.android.core.view.tablayout.SlidingTabLayout;

public class TableManagerActivity_ViewBinding implements Unbinder {
  private TableManagerActivity target;

  private View view2131297174;

  private View view2131297172;

  @UiThread
  public TableManagerActivity_ViewBinding(final TableManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tmaTitle = Utils.findRequiredViewAsType(source, R.id.tma_title, "field 'tmaTitle'", TextView.class);
    target.tmaUnpayBillNum = Utils.findRequiredViewAsType(source, R.id.tma_unpay_bill_num, "field 'tmaUnpayBillNum'", BadgeLayout.class);
    // This view fills a field and also takes a click handler, so the description names both.
    // castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tma_unpay_bill, "field 'tmaUnpayBill' and method 'onViewClicked'");
    target.tmaUnpayBill = Utils.castView(view, R.id.tma_unpay_bill, "field 'tmaUnpayBill'", RelativeLayout.class);
    view2131297174 = view;
    // The DebouncingOnClickListener ignores a click that comes in quick succession after another,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.public_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.public_view_page = Utils.findRequiredViewAsType(source, R.id.public_view_page, "field 'public_view_page'", ViewPager.class);
    target.publicCoverView = Utils.findRequiredView(source, R.id.public_cover_view, "field 'publicCoverView'");
    // tma_back has no field, only the click handler, so this reference in view2131297172 is what
    // unbind uses to remove its listener.
    view = Utils.findRequiredView(source, R.id.tma_back, "method 'onViewClicked'");
    view2131297172 = view;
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
    TableManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmaTitle = null;
    target.tmaUnpayBillNum = null;
    target.tmaUnpayBill = null;
    target.slidingTabLayout = null;
    target.public_view_page = null;
    target.publicCoverView = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which keep
    // a reference to the activity.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
  }
}
