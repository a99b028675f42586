/*
 * Binds the two views of a zoom-image page to a ZoomImageViewActivity.ZoomImageViewHolder: the
 * constructor finds them by id inside the item view and assigns them to the holder's fields,
 * failing if a view is missing or of the wrong type; unbind clears both fields.
 */
package com.ny.android.business.publics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.zalneto.android.core.view.imageview.LoadingCircleView;

import uk.co.senab.photoview.PhotoView;

public class ZoomImageViewActivity$ZoomImageViewHolder_ViewBinding implements Unbinder {
  private ZoomImageViewActivity.ZoomImageViewHolder target;

  @UiThread
  public ZoomImageViewActivity$ZoomImageViewHolder_ViewBinding(
      ZoomImageViewActivity.ZoomImageViewHolder target, View source) {
    this.target = target;

    target.loading_circle_view = Utils.findRequiredViewAsType(source, R.id.loading_circle_view, "field 'loading_circle_view'", LoadingCircleView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoomImageViewActivity.ZoomImageViewHolder target = this.target;
    // unbind works once; a second call throws because the target reference was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_circle_view = null;
    target.photoView = null;
  }
}
