/*
 * Connects three rows of MyClubActivity's layout to its single onclick method. The constructor
 * finds each row by id, keeps it in a field, and attaches a listener that passes the clicked view
 * along. That lets onclick tell the rows apart by the view it receives.
 */
package com.ny.android.business.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Sends the three info rows' clicks to MyClubActivity.onclick; unbind removes the listeners.
 */
public class MyClubActivity_ViewBinding implements Unbinder {
  private MyClubActivity target;

  /**
   * Each row view is kept only so that unbind can remove its listener later.
   */
  private View mcBasicInfoRelaView;

  private View mcImageRelaView;

  private View mcTablePriceRelaView;

  @UiThread
  public MyClubActivity_ViewBinding(final MyClubActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and the description string appears in that error.
    view = Utils.findRequiredView(source, R.id.mc_basic_info_rela, "method 'onclick'");
    mcBasicInfoRelaView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mc_image_rela, "method 'onclick'");
    mcImageRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mc_table_price_rela, "method 'onclick'");
    mcTablePriceRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClubActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    mcBasicInfoRelaView.setOnClickListener(null);
    mcBasicInfoRelaView = null;
    mcImageRelaView.setOnClickListener(null);
    mcImageRelaView = null;
    mcTablePriceRelaView.setOnClickListener(null);
    mcTablePriceRelaView = null;
  }
}
