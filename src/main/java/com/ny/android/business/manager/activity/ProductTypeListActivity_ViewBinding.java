/*
 * Binds ProductTypeListActivity's category grid, toolbar back icon and menu text, and nulls all
 * three in unbind(). No click is bound here.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.view.gridview.SocGridView;

import com.ny.android.business.R;

/**
 * Binds the category grid and the toolbar views of ProductTypeListActivity.
 */
public class ProductTypeListActivity_ViewBinding implements Unbinder {
  private ProductTypeListActivity target;

  @UiThread
  public ProductTypeListActivity_ViewBinding(ProductTypeListActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the layout lacks the id or the view has another
    // class, so toolbar_back and toolbar_menu must exist in this screen's content view.
    target.ptlGv = Utils.findRequiredViewAsType(source, R.id.ptl_gv, "field 'ptlGv'", SocGridView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    target.toolbar_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_menu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptlGv = null;
    target.toolbar_back = null;
    target.toolbar_menu = null;
  }
}
