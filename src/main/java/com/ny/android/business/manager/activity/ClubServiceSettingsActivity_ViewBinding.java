/*
 * Binds ClubServiceSettingsActivity's service grid and commit button, and routes the button's
 * click to onViewClicked(View). The commit button is both a field and a click source, so it is
 * found once and reused for both.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.view.gridview.SocGridView;

import com.ny.android.business.R;

/**
 * Binds the service grid and the commit button of ClubServiceSettingsActivity.
 */
public class ClubServiceSettingsActivity_ViewBinding implements Unbinder {
  private ClubServiceSettingsActivity target;

  private View cisCommitView;

  @UiThread
  public ClubServiceSettingsActivity_ViewBinding(final ClubServiceSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.table_type_service = Utils.findRequiredViewAsType(source, R.id.table_type_service, "field 'table_type_service'", SocGridView.class);
    // findRequiredView only checks that the id exists. castView then checks that the view is a
    // Button, and the same view object is kept in cisCommitView for unbind().
    view = Utils.findRequiredView(source, R.id.cis_commit, "field 'cisCommit' and method 'onViewClicked'");
    target.cisCommit = Utils.castView(view, R.id.cis_commit, "field 'cisCommit'", Button.class);
    cisCommitView = view;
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
    ClubServiceSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table_type_service = null;
    target.cisCommit = null;

    // The listener is cleared on the stored view because target.cisCommit is already null by this
    // point.
    cisCommitView.setOnClickListener(null);
    cisCommitView = null;
  }
}
