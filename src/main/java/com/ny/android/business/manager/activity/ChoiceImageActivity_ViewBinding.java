/*
 * Butter Knife binding for ChoiceImageActivity. The constructor finds the grid and the two
 * buttons, fills the grid and preview fields, and attaches listeners that forward to onItemClick
 * and onClick. Each view is also kept in its own field so that unbind can later detach its
 * listener and release it. Unbind may run only once.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ChoiceImageActivity_ViewBinding implements Unbinder {
  private ChoiceImageActivity target;

  /**
   * Kept only so that unbind can remove the listeners set on these views.
   */
  private View view2131296471;

  private View view2131296410;

  private View view2131296406;

  @UiThread
  public ChoiceImageActivity_ViewBinding(final ChoiceImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choice_image_grid, "field 'mGroupGridView' and method 'onItemClick'");
    target.mGroupGridView = Utils.castView(view, R.id.choice_image_grid, "field 'mGroupGridView'", GridView.class);
    view2131296471 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is passed on; the row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btn_preview' and method 'onClick'");
    target.btn_preview = Utils.castView(view, R.id.btn_preview, "field 'btn_preview'", TextView.class);
    view2131296410 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field; it is looked up only so it can receive the click.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceImageActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupGridView = null;
    target.btn_preview = null;

    ((AdapterView<?>) view2131296471).setOnItemClickListener(null);
    view2131296471 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
