/*
 * Binds AssociatedTableActivity's name text and table grid, and routes the btn click to
 * onViewClicked(), which takes no argument. The button view is kept in btnView only so that
 * unbind() can remove its listener.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the name and table grid of AssociatedTableActivity, and the confirm button click.
 */
public class AssociatedTableActivity_ViewBinding implements Unbinder {
  private AssociatedTableActivity target;

  private View btnView;

  @UiThread
  public AssociatedTableActivity_ViewBinding(final AssociatedTableActivity target, View source) {
    this.target = target;

    View view;
    target.atName = Utils.findRequiredViewAsType(source, R.id.at_name, "field 'atName'", TextView.class);
    target.atGv = Utils.findRequiredViewAsType(source, R.id.at_gv, "field 'atGv'", GridView.class);
    // The description names a method, not a field, because btn is used only for its click and no
    // activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociatedTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atName = null;
    target.atGv = null;

    // Removing the listener drops the anonymous listener's hold on the activity through the
    // captured target.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
