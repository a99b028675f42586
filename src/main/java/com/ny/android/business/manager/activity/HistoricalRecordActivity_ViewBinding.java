/*
 * Binds HistoricalRecordActivity's empty-state image from the layout and clears it again in
 * unbind. A second call to unbind throws IllegalStateException.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class HistoricalRecordActivity_ViewBinding implements Unbinder {
  private HistoricalRecordActivity target;

  @UiThread
  public HistoricalRecordActivity_ViewBinding(HistoricalRecordActivity target, View source) {
    this.target = target;

    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalRecordActivity target = this.target;
    // This guard makes a repeated unbind fail instead of silently clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_img = null;
  }
}
