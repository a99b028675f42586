/*
 * Finds ProductRetailFragment's grid and empty-state icon by id in the inflated view and assigns
 * them to its fields, failing if either view is missing or of the wrong type; unbind clears both
 * fields and drops its target.
 */
package com.ny.android.business.manager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.gridview.SocGridView;

public class ProductRetailFragment_ViewBinding implements Unbinder {
    private ProductRetailFragment target;

    @UiThread
    public ProductRetailFragment_ViewBinding(ProductRetailFragment target, View source) {
        this.target = target;

        target.imRecyler = Utils.findRequiredViewAsType(source, R.id.im_recyler, "field 'imRecyler'", SocGridView.class);
        target.img_empty_icon = Utils.findRequiredViewAsType(source, R.id.img_empty_icon, "field 'img_empty_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductRetailFragment target = this.target;
        // The target is set to null on the first unbind, so a second call throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imRecyler = null;
        target.img_empty_icon = null;
    }
}
