/*
 * Binds PreordainBillActivity's thirteen view fields to views found by id in source, using
 * ButterKnife. Each lookup throws if the view is missing or not of the declared type. No click
 * listeners are set, so unbind only clears the target reference and nulls each field, and a second
 * call to unbind throws IllegalStateException.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.listview.SocListView;

public class PreordainBillActivity_ViewBinding implements Unbinder {
  private PreordainBillActivity target;

  @UiThread
  public PreordainBillActivity_ViewBinding(PreordainBillActivity target, View source) {
    this.target = target;

    // The list is looked up as SocListView, so the layout must hold a view of that class at this
    // id or the cast fails.
    target.pbTableBillDetail = Utils.findRequiredViewAsType(source, R.id.pb_table_bill_detail, "field 'pbTableBillDetail'", SocListView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvCashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'mTvCashier'", TextView.class);
    // mCheckboxReceipt is checked as a CheckBox and mIvReserveConsumerAvatar as an ImageView;
    // every other field here is a TextView.
    target.mCheckboxReceipt = Utils.findRequiredViewAsType(source, R.id.checkbox_receipt, "field 'mCheckboxReceipt'", CheckBox.class);
    target.mTvShouldReserveTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_should_reserveTotalAmount, "field 'mTvShouldReserveTotalAmount'", TextView.class);
    target.mIvReserveConsumerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_reserveConsumerAvatar, "field 'mIvReserveConsumerAvatar'", ImageView.class);
    target.mTvReserveConsumer = Utils.findRequiredViewAsType(source, R.id.tv_reserveConsumer, "field 'mTvReserveConsumer'", TextView.class);
    target.mTvReserveTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_reserveTotalAmount, "field 'mTvReserveTotalAmount'", TextView.class);
    target.mTvReserveDuration = Utils.findRequiredViewAsType(source, R.id.tv_reserveDuration, "field 'mTvReserveDuration'", TextView.class);
    target.mTvReserveConsumeDuration = Utils.findRequiredViewAsType(source, R.id.tv_reserveConsumeDuration, "field 'mTvReserveConsumeDuration'", TextView.class);
    target.mTvReserveConsumeStatusText = Utils.findRequiredViewAsType(source, R.id.tv_reserveConsumeStatusText, "field 'mTvReserveConsumeStatusText'", TextView.class);
    target.mTvPreordainRemaintime = Utils.findRequiredViewAsType(source, R.id.tv_preordain_remaintime, "field 'mTvPreordainRemaintime'", TextView.class);
    target.mTv2closePreodain = Utils.findRequiredViewAsType(source, R.id.tv_2close_preodain, "field 'mTv2closePreodain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreordainBillActivity target = this.target;
    // Clearing this.target right after the check makes any later unbind call fail at the check,
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that runs
    // after unbind, such as success(), would find null views.
    target.pbTableBillDetail = null;
    target.mTvOrderNo = null;
    target.mTvCashier = null;
    target.mCheckboxReceipt = null;
    target.mTvShouldReserveTotalAmount = null;
    target.mIvReserveConsumerAvatar = null;
    target.mTvReserveConsumer = null;
    target.mTvReserveTotalAmount = null;
    target.mTvReserveDuration = null;
    target.mTvReserveConsumeDuration = null;
    target.mTvReserveConsumeStatusText = null;
    target.mTvPreordainRemaintime = null;
    target.mTv2closePreodain = null;
  }
}
