/*
 * Fills the four view fields of one SettingTargetHolder row from its inflated layout and clears
 * them again in unbind. The constructor uses ButterKnife's Utils to find each view by id, and that
 * lookup throws if a required view is missing or has the wrong type. unbind works only once: the
 * second call finds target null and throws.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class SettingTargetingActivity$SettingTargetHolder_ViewBinding implements Unbinder {
  private SettingTargetingActivity.SettingTargetHolder target;

  @UiThread
  public SettingTargetingActivity$SettingTargetHolder_ViewBinding(
      SettingTargetingActivity.SettingTargetHolder target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.sti_count = Utils.findRequiredViewAsType(source, R.id.sti_count, "field 'sti_count'", TextView.class);
    target.stiPhone = Utils.findRequiredViewAsType(source, R.id.sti_phone, "field 'stiPhone'", EditText.class);
    target.stiDelect = Utils.findRequiredViewAsType(source, R.id.sti_delect, "field 'stiDelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a repeat call
    // hits the null check and throws instead of clearing twice.
    SettingTargetingActivity.SettingTargetHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.sti_count = null;
    target.stiPhone = null;
    target.stiDelect = null;
  }
}
