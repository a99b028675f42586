/*
 * Binds QrCodeScanActivity's five view fields from an inflated layout: a ZBar scanner view, a
 * light checkbox, and a radio group with its two buttons. It attaches no listeners, so unbind only
 * nulls the fields and throws if it is called a second time.
 */
package com.ny.android.business.table.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ny.android.business.R;

public class QrCodeScanActivity_ViewBinding implements Unbinder {
  private QrCodeScanActivity target;

  @UiThread
  public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target, View source) {
    this.target = target;

    // The scanner field uses the zxingview id but must be a ZBarView. A view of any other class
    // under that id makes binding throw.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZBarView.class);
    target.qcsl_light = Utils.findRequiredViewAsType(source, R.id.qcsl_light, "field 'qcsl_light'", CheckBox.class);
    target.qcsl_rg = Utils.findRequiredViewAsType(source, R.id.qcsl_rg, "field 'qcsl_rg'", RadioGroup.class);
    target.qcsl_qrcode = Utils.findRequiredViewAsType(source, R.id.qcsl_qrcode, "field 'qcsl_qrcode'", RadioButton.class);
    target.qcsl_barCode = Utils.findRequiredViewAsType(source, R.id.qcsl_barCode, "field 'qcsl_barCode'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns every later unbind into the IllegalStateException below.
    QrCodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.qcsl_light = null;
    target.qcsl_rg = null;
    target.qcsl_qrcode = null;
    target.qcsl_barCode = null;
  }
}
