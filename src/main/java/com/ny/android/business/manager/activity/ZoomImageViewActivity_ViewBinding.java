/*
 * Links the viewer's pager and index label fields to the views with ids HackyViewPager and
 * image_index. Both lookups are required, so a missing view or one of another type fails at
 * binding time. unbind clears both fields and can run only once; a second call throws.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.viewpager.HackyViewPager;

public class ZoomImageViewActivity_ViewBinding implements Unbinder {
    private ZoomImageViewActivity target;

    @UiThread
    public ZoomImageViewActivity_ViewBinding(ZoomImageViewActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.HackyViewPager, "field 'mViewPager'", HackyViewPager.class);
        target.image_index = Utils.findRequiredViewAsType(source, R.id.image_index, "field 'image_index'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoomImageViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this field is cleared, isViewPagerActive reports false and the locked state is no
        // longer saved.
        target.mViewPager = null;
        target.image_index = null;
    }
}
