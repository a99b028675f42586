/*
 * Binds four text views of BoginGoalActivity and sends clicks on bg_add and bg_ok to the same
 * onViewClicked(View), passing the clicked view so the activity can tell them apart. Each button
 * is kept in its own field so unbind() can detach its listener; neither is stored on the activity.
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

/**
 * Binds BoginGoalActivity's four text fields and the bg_add / bg_ok clicks.
 */
public class BoginGoalActivity_ViewBinding implements Unbinder {
  private BoginGoalActivity target;

  private View bgAddView;

  private View bgOkView;

  @UiThread
  public BoginGoalActivity_ViewBinding(final BoginGoalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView.
    target.bgName = Utils.findRequiredViewAsType(source, R.id.bg_name, "field 'bgName'", TextView.class);
    target.bgTypename = Utils.findRequiredViewAsType(source, R.id.bg_typename, "field 'bgTypename'", TextView.class);
    target.bgPrice = Utils.findRequiredViewAsType(source, R.id.bg_price, "field 'bgPrice'", TextView.class);
    target.bgDate = Utils.findRequiredViewAsType(source, R.id.bg_date, "field 'bgDate'", TextView.class);
    // view is reused for each button, so its value is copied to bgAddView before the next lookup
    // replaces it.
    view = Utils.findRequiredView(source, R.id.bg_add, "method 'onViewClicked'");
    bgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_ok, "method 'onViewClicked'");
    bgOkView = view;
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
    BoginGoalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgName = null;
    target.bgTypename = null;
    target.bgPrice = null;
    target.bgDate = null;

    // Listeners are removed before the fields are dropped, since each anonymous listener holds the
    // activity through target.
    bgAddView.setOnClickListener(null);
    bgAddView = null;
    bgOkView.setOnClickListener(null);
    bgOkView = null;
  }
}
