/*
 * Links the pager item holder's zoomable image field to the view with id photoView inside each
 * page's layout, and clears it on unbind. Binding and clearing pair one to one: once the target is
 * set to null, a second unbind throws instead of touching a released holder.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

import uk.co.senab.photoview.PhotoView;

public class ZoomImageViewActivity$SamplePagerAdapter$ZoomImageViewHolder_ViewBinding implements Unbinder {
    private ZoomImageViewActivity.SamplePagerAdapter.ZoomImageViewHolder target;

    @UiThread
    public ZoomImageViewActivity$SamplePagerAdapter$ZoomImageViewHolder_ViewBinding(ZoomImageViewActivity.SamplePagerAdapter.ZoomImageViewHolder target, View source) {
        this.target = target;

        // The lookup is required, so a page layout without a PhotoView under this id fails at
        // binding time.
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoomImageViewActivity.SamplePagerAdapter.ZoomImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoView = null;
    }
}
