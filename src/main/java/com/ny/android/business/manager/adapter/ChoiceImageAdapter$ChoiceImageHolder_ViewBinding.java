/*
 * Butter Knife binding for a ChoiceImageAdapter grid cell holder. The constructor fills the
 * picture, camera label and check box fields from the cell view. unbind nulls them and may be
 * called only once.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the picture, camera mark and check box of an image grid cell.
 */
public class ChoiceImageAdapter$ChoiceImageHolder_ViewBinding implements Unbinder {
  private ChoiceImageAdapter.ChoiceImageHolder target;

  @UiThread
  public ChoiceImageAdapter$ChoiceImageHolder_ViewBinding(ChoiceImageAdapter.ChoiceImageHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately if the cell layout lacks the id or the view has another type.
    target.cii_image = Utils.findRequiredViewAsType(source, R.id.cii_image, "field 'cii_image'", ImageView.class);
    target.cii_camera = Utils.findRequiredViewAsType(source, R.id.cii_camera, "field 'cii_camera'", TextView.class);
    target.cii_check = Utils.findRequiredViewAsType(source, R.id.cii_check, "field 'cii_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceImageAdapter.ChoiceImageHolder target = this.target;
    // target is the bound flag; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cii_image = null;
    target.cii_camera = null;
    target.cii_check = null;
  }
}
