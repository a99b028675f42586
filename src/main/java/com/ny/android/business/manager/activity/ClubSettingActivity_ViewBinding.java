/*
 * Connects ClubSettingActivity's annotated fields to the views in its layout and routes clicks on
 * four of them to onViewClicked. The constructor looks up every view by id, casts it into the
 * matching activity field and, for the clickable ones, keeps the view in its own field and
 * attaches a debouncing listener. unbind reverses this: it nulls the activity's fields, then
 * detaches and forgets those four listeners, and may run only once per binding.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.gridview.SocGridView;

public class ClubSettingActivity_ViewBinding implements Unbinder {
  private ClubSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131296350;

  private View view2131296352;

  private View view2131297037;

  private View view2131296347;

  /**
   * Every lookup is required, so a layout without one of these ids fails while binding instead of
   * later; all four listeners call the same onViewClicked, which tells the views apart by id.
   */
  @UiThread
  public ClubSettingActivity_ViewBinding(final ClubSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast into its activity field, remembered here and given a
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.as_club_info_edit, "field 'as_club_info_edit' and method 'onViewClicked'");
    target.as_club_info_edit = Utils.castView(view, R.id.as_club_info_edit, "field 'as_club_info_edit'", TextView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.as_add_plan, "field 'as_add_plan' and method 'onViewClicked'");
    target.as_add_plan = Utils.castView(view, R.id.as_add_plan, "field 'as_add_plan'", TextView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_edit, "field 'service_edit' and method 'onViewClicked'");
    target.service_edit = Utils.castView(view, R.id.service_edit, "field 'service_edit'", TextView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.as_club_pic, "field 'asClubPic' and method 'onViewClicked'");
    target.asClubPic = Utils.castView(view, R.id.as_club_pic, "field 'asClubPic'", ImageView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned and get no listener.
    target.asClubPicCount = Utils.findRequiredViewAsType(source, R.id.as_club_pic_count, "field 'asClubPicCount'", TextView.class);
    target.asClubName = Utils.findRequiredViewAsType(source, R.id.as_club_name, "field 'asClubName'", TextView.class);
    target.asArea = Utils.findRequiredViewAsType(source, R.id.as_area, "field 'asArea'", TextView.class);
    target.asAddress = Utils.findRequiredViewAsType(source, R.id.as_address, "field 'asAddress'", TextView.class);
    target.asPhone = Utils.findRequiredViewAsType(source, R.id.as_phone, "field 'asPhone'", TextView.class);
    target.asOpeningHours = Utils.findRequiredViewAsType(source, R.id.as_opening_hours, "field 'asOpeningHours'", TextView.class);
    target.table_type_service = Utils.findRequiredViewAsType(source, R.id.table_type_service, "field 'table_type_service'", SocGridView.class);
    target.asPriceRecyclerview = Utils.findRequiredViewAsType(source, R.id.as_price_recyclerview, "field 'asPriceRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubSettingActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to views from the layout.
    target.as_club_info_edit = null;
    target.as_add_plan = null;
    target.service_edit = null;
    target.asClubPic = null;
    target.asClubPicCount = null;
    target.asClubName = null;
    target.asArea = null;
    target.asAddress = null;
    target.asPhone = null;
    target.asOpeningHours = null;
    target.table_type_service = null;
    target.asPriceRecyclerview = null;

    // Detaching the listeners stops clicks on these views from reaching the activity after
    // unbinding.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
