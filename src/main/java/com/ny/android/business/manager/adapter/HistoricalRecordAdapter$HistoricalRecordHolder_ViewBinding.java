/*
 * Binds a historical-record row holder's date title and its nested list view by id under a source
 * view, and nulls both on unbind. Unbind is single-use: once the target is cleared, a second call
 * throws.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.listview.SocListView;

public class HistoricalRecordAdapter$HistoricalRecordHolder_ViewBinding implements Unbinder {
  private HistoricalRecordAdapter.HistoricalRecordHolder target;

  @UiThread
  public HistoricalRecordAdapter$HistoricalRecordHolder_ViewBinding(
      HistoricalRecordAdapter.HistoricalRecordHolder target, View source) {
    this.target = target;

    target.hriTitle = Utils.findRequiredViewAsType(source, R.id.hri_title, "field 'hriTitle'", TextView.class);
    // The nested list must be a SocListView. A view of another type under this id makes the lookup
    // fail rather than bind.
    target.hriLv = Utils.findRequiredViewAsType(source, R.id.hri_lv, "field 'hriLv'", SocListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalRecordAdapter.HistoricalRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hriTitle = null;
    target.hriLv = null;
  }
}
