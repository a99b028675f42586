/*
 * Binds ImagePreviewDeleteActivity's pager and its position counter from the layout. unbind clears
 * both fields and throws IllegalStateException if it is called again.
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

public class ImagePreviewDeleteActivity_ViewBinding implements Unbinder {
  private ImagePreviewDeleteActivity target;

  @UiThread
  public ImagePreviewDeleteActivity_ViewBinding(ImagePreviewDeleteActivity target, View source) {
    this.target = target;

    // The pager is looked up as HackyViewPager, so the layout's ipd_vp view must be of that type
    // or the lookup fails.
    target.ipd_vp = Utils.findRequiredViewAsType(source, R.id.ipd_vp, "field 'ipd_vp'", HackyViewPager.class);
    target.ipd_current_index = Utils.findRequiredViewAsType(source, R.id.ipd_current_index, "field 'ipd_current_index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipd_vp = null;
    target.ipd_current_index = null;
  }
}
