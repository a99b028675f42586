/*
 * Butter Knife binding for a PublishAndRelayImageAdapter cell holder. The constructor fills the
 * picture, add label and delete label fields from the cell view. unbind nulls them and may be
 * called only once.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the picture, add mark and delete mark of a club picture cell.
 */
public class PublishAndRelayImageAdapter$PublishImageHolder_ViewBinding implements Unbinder {
  private PublishAndRelayImageAdapter.PublishImageHolder target;

  @UiThread
  public PublishAndRelayImageAdapter$PublishImageHolder_ViewBinding(PublishAndRelayImageAdapter.PublishImageHolder target, View source) {
    this.target = target;

    // Lookups fail at bind time if the cell layout lacks any of these ids or types.
    target.pii_image = Utils.findRequiredViewAsType(source, R.id.pii_image, "field 'pii_image'", ImageView.class);
    target.pii_add = Utils.findRequiredViewAsType(source, R.id.pii_add, "field 'pii_add'", TextView.class);
    target.pii_delete = Utils.findRequiredViewAsType(source, R.id.pii_delete, "field 'pii_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAndRelayImageAdapter.PublishImageHolder target = this.target;
    // target serves as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pii_image = null;
    target.pii_add = null;
    target.pii_delete = null;
  }
}
