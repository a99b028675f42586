/*
 * Connects the title TextView and the SocGridView of a table-type row holder to the row's views,
 * and nulls them on unbind. Each lookup fails if the id is absent under source or the view has a
 * different type.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.gridview.SocGridView;

public class TableTypeAdapter$TableTypeHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call on the same binding throws instead of clearing
   * again.
   */
  private TableTypeAdapter.TableTypeHolder target;

  @UiThread
  public TableTypeAdapter$TableTypeHolder_ViewBinding(TableTypeAdapter.TableTypeHolder target, View source) {
    this.target = target;

    target.ttTitle = Utils.findRequiredViewAsType(source, R.id.tt_title, "field 'ttTitle'", TextView.class);
    // The grid is looked up as a SocGridView, matching the type of the holder's ttRecyler field.
    target.ttRecyler = Utils.findRequiredViewAsType(source, R.id.tt_recyler, "field 'ttRecyler'", SocGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableTypeAdapter.TableTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttTitle = null;
    target.ttRecyler = null;
  }
}
