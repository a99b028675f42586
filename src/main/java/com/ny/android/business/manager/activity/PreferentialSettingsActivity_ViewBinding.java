/*
 * Connects PreferentialSettingsActivity's fields to views found by id in source, and routes clicks
 * to it, using ButterKnife. The constructor looks up each view and throws if one is missing or of
 * the wrong type, then hooks the four clickable views to onViewClicked. Those four views are also
 * kept here so that unbind can detach their listeners. unbind can run once; after it, the
 * activity's bound fields are null.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class PreferentialSettingsActivity_ViewBinding implements Unbinder {
  private PreferentialSettingsActivity target;

  /**
   * These four fields keep the type layout, the discount layout, the date layout and the commit
   * button, in that order, so that unbind can remove the listener the constructor set on each.
   */
  private View view2131296932;

  private View view2131296929;

  private View view2131296926;

  private View view2131296924;

  @UiThread
  public PreferentialSettingsActivity_ViewBinding(final PreferentialSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_menu'", LinearLayout.class);
    target.psTypeTv = Utils.findRequiredViewAsType(source, R.id.ps_type_tv, "field 'psTypeTv'", TextView.class);
    // findRequiredView followed by castView fetches the view once and then checks its type. The
    // same reference can then be stored in the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ps_type_layout, "field 'psTypeLayout' and method 'onViewClicked'");
    target.psTypeLayout = Utils.castView(view, R.id.ps_type_layout, "field 'psTypeLayout'", LinearLayout.class);
    view2131296932 = view;
    // Passes p0, the clicked view, to onViewClicked, which tells the four views apart by getId().
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psDescountTv = Utils.findRequiredViewAsType(source, R.id.ps_descount_tv, "field 'psDescountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ps_descount_layout, "field 'psDescountLayout' and method 'onViewClicked'");
    target.psDescountLayout = Utils.castView(view, R.id.ps_descount_layout, "field 'psDescountLayout'", LinearLayout.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psDateTv = Utils.findRequiredViewAsType(source, R.id.ps_date_tv, "field 'psDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ps_date_layout, "field 'psDateLayout' and method 'onViewClicked'");
    target.psDateLayout = Utils.castView(view, R.id.ps_date_layout, "field 'psDateLayout'", LinearLayout.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psDescount = Utils.findRequiredViewAsType(source, R.id.ps_descount, "field 'psDescount'", TextView.class);
    target.psType = Utils.findRequiredViewAsType(source, R.id.ps_type, "field 'psType'", TextView.class);
    target.psDate = Utils.findRequiredViewAsType(source, R.id.ps_date, "field 'psDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ps_commit, "field 'psCommit' and method 'onViewClicked'");
    target.psCommit = Utils.castView(view, R.id.ps_commit, "field 'psCommit'", Button.class);
    view2131296924 = view;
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
    // The field is copied to a local and cleared first, so a second call finds null and throws
    // instead of touching the views again.
    PreferentialSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_menu = null;
    target.psTypeTv = null;
    target.psTypeLayout = null;
    target.psDescountTv = null;
    target.psDescountLayout = null;
    target.psDateTv = null;
    target.psDateLayout = null;
    target.psDescount = null;
    target.psType = null;
    target.psDate = null;
    target.psCommit = null;

    // Removing the listeners releases the anonymous listener objects, each of which holds the
    // activity through the captured target.
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
  }
}
