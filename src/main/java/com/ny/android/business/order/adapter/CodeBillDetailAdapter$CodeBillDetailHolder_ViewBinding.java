/*
 * Butter Knife binding for a CodeBillDetailAdapter row holder. The constructor fills the
 * description and remark text fields. unbind nulls them and may be called only once.
 */
package com.ny.android.business.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the description and remark of a payment line.
 */
public class CodeBillDetailAdapter$CodeBillDetailHolder_ViewBinding implements Unbinder {
  private CodeBillDetailAdapter.CodeBillDetailHolder target;

  @UiThread
  public CodeBillDetailAdapter$CodeBillDetailHolder_ViewBinding(CodeBillDetailAdapter.CodeBillDetailHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks either TextView id.
    target.cbdi_desc = Utils.findRequiredViewAsType(source, R.id.cbdi_desc, "field 'cbdi_desc'", TextView.class);
    target.cbdi_remark = Utils.findRequiredViewAsType(source, R.id.cbdi_remark, "field 'cbdi_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeBillDetailAdapter.CodeBillDetailHolder target = this.target;
    // target is the bound flag; calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbdi_desc = null;
    target.cbdi_remark = null;
  }
}
