/*
 * Butter Knife binding for the club settings screen. The constructor looks up each bound view in
 * source, casts it and assigns it to the activity's field, and gives the four clickable layouts
 * and the button a debouncing listener that calls onViewClicked. unbind reverses this by clearing
 * the fields and listeners, and throws if it is called a second time.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.gridview.SocGridView;

public class ClubInformationSettingsActivity_ViewBinding implements Unbinder {
  private ClubInformationSettingsActivity target;

  /**
   * Each clicked view is kept so that unbind can detach its listener.
   */
  private View view2131296482;

  private View view2131296484;

  private View view2131296488;

  private View view2131296487;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw when the id is missing or the view has
   * the wrong type, so a layout change fails as soon as the screen opens.
   */
  @UiThread
  public ClubInformationSettingsActivity_ViewBinding(final ClubInformationSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.cisPicGv = Utils.findRequiredViewAsType(source, R.id.cis_pic_gv, "field 'cisPicGv'", SocGridView.class);
    target.cisClubName = Utils.findRequiredViewAsType(source, R.id.cis_club_name, "field 'cisClubName'", EditText.class);
    target.cisAreaTv = Utils.findRequiredViewAsType(source, R.id.cis_area_tv, "field 'cisAreaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cis_area_layout, "field 'cisAreaLayout' and method 'onViewClicked'");
    target.cisAreaLayout = Utils.castView(view, R.id.cis_area_layout, "field 'cisAreaLayout'", LinearLayout.class);
    view2131296482 = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cisAreaAdress = Utils.findRequiredViewAsType(source, R.id.cis_area_adress, "field 'cisAreaAdress'", EditText.class);
    target.cisPhone = Utils.findRequiredViewAsType(source, R.id.cis_phone, "field 'cisPhone'", EditText.class);
    target.cisOpeningTv = Utils.findRequiredViewAsType(source, R.id.cis_opening_tv, "field 'cisOpeningTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cis_opening_layout, "field 'cisOpeningLayout' and method 'onViewClicked'");
    target.cisOpeningLayout = Utils.castView(view, R.id.cis_opening_layout, "field 'cisOpeningLayout'", LinearLayout.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cisClosingTv = Utils.findRequiredViewAsType(source, R.id.cis_closing_tv, "field 'cisClosingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cis_closing_layout, "field 'cisClosingLayout' and method 'onViewClicked'");
    target.cisClosingLayout = Utils.castView(view, R.id.cis_closing_layout, "field 'cisClosingLayout'", LinearLayout.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cis_commit, "field 'cisCommit' and method 'onViewClicked'");
    target.cisCommit = Utils.castView(view, R.id.cis_commit, "field 'cisCommit'", Button.class);
    view2131296487 = view;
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
    ClubInformationSettingsActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of acting on the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cisPicGv = null;
    target.cisClubName = null;
    target.cisAreaTv = null;
    target.cisAreaLayout = null;
    target.cisAreaAdress = null;
    target.cisPhone = null;
    target.cisOpeningTv = null;
    target.cisOpeningLayout = null;
    target.cisClosingTv = null;
    target.cisClosingLayout = null;
    target.cisCommit = null;

    // Removing the listeners stops the views from calling back into the activity once the binding
    // is cleared.
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
