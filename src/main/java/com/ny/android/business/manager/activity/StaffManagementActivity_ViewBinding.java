/*
 * Butter Knife view binding for StaffManagementActivity. The constructor looks up the list, the
 * empty image and the toolbar menu in the source view and writes them into the activity's fields.
 * It also sends clicks on the back and menu views to the activity's onViewClicked through
 * debouncing listeners. The two clicked views are kept here so that unbind can detach their
 * listeners. After unbind the activity's bound fields are null again.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds StaffManagementActivity's list, toolbar menu and empty image, and the back / menu clicks.
 */
public class StaffManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its null value is what marks these bindings as already cleared.
   */
  private StaffManagementActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for the back
   * view.
   */
  private View toolbarBackView;

  private View toolbarMenuView;

  @UiThread
  public StaffManagementActivity_ViewBinding(final StaffManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the layout lacks the id or
    // holds another view type.
    target.smLv = Utils.findRequiredViewAsType(source, R.id.sm_lv, "field 'smLv'", ListView.class);
    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_menu is both a field and a click source, so the view is found once, cast to
    // LinearLayout for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu' and method 'onViewClicked'");
    target.toolbar_menu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbar_menu'", LinearLayout.class);
    toolbarMenuView = view;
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
    StaffManagementActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smLv = null;
    target.toolbar_menu = null;
    target.empty_img = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity through the anonymous listeners.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
