package com.ny.android.business.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import com.ny.android.business.R;

/**
 * Binds SettingActivity's rows and switch, and sends the nine row clicks to click(View); only four of them have a case there.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View settingAboutLineaView;

  private View settingManagerWithdrawAccountLineaView;

  private View settingManagerWithdrawPassLineaView;

  private View settingFeedbackLineaView;

  private View settingModifyLoginPassLineaView;

  private View settingLogoutView;

  private View settingCallCustomerServiceLineaView;

  private View settingVersionView;

  private View settingClearCacheLineaView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.withdraw_pass_linea_line = Utils.findRequiredView(source, R.id.withdraw_pass_linea_line, "field 'withdraw_pass_linea_line'");
    target.setting_switch_notification = Utils.findRequiredViewAsType(source, R.id.setting_switch_notification, "field 'setting_switch_notification'", SwitchButton.class);
    target.setting_modify_login_pass_line = Utils.findRequiredView(source, R.id.setting_modify_login_pass_line, "field 'setting_modify_login_pass_line'");
    target.percentage_withdraw_account_line = Utils.findRequiredView(source, R.id.percentage_withdraw_account_line, "field 'percentage_withdraw_account_line'");
    target.setting_manager_layout = Utils.findRequiredViewAsType(source, R.id.setting_manager_layout, "field 'setting_manager_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_about_linea, "method 'click'");
    settingAboutLineaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_manager_withdraw_account_linea, "field 'setting_manager_withdraw_account_linea' and method 'click'");
    target.setting_manager_withdraw_account_linea = Utils.castView(view, R.id.setting_manager_withdraw_account_linea, "field 'setting_manager_withdraw_account_linea'", LinearLayout.class);
    settingManagerWithdrawAccountLineaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_manager_withdraw_pass_linea, "field 'setting_manager_withdraw_pass_linea' and method 'click'");
    target.setting_manager_withdraw_pass_linea = Utils.castView(view, R.id.setting_manager_withdraw_pass_linea, "field 'setting_manager_withdraw_pass_linea'", LinearLayout.class);
    settingManagerWithdrawPassLineaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback_linea, "method 'click'");
    settingFeedbackLineaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_modify_login_pass_linea, "field 'setting_modify_login_pass_linea' and method 'click'");
    target.setting_modify_login_pass_linea = Utils.castView(view, R.id.setting_modify_login_pass_linea, "field 'setting_modify_login_pass_linea'", LinearLayout.class);
    settingModifyLoginPassLineaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'click'");
    settingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_call_customer_service_linea, "method 'click'");
    settingCallCustomerServiceLineaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version, "field 'setting_version' and method 'click'");
    target.setting_version = Utils.castView(view, R.id.setting_version, "field 'setting_version'", TextView.class);
    settingVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_linea, "method 'click'");
    settingClearCacheLineaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_manager_withdraw_pass_linea = null;
    target.withdraw_pass_linea_line = null;
    target.setting_version = null;
    target.setting_switch_notification = null;
    target.setting_modify_login_pass_line = null;
    target.setting_modify_login_pass_linea = null;
    target.setting_manager_withdraw_account_linea = null;
    target.percentage_withdraw_account_line = null;
    target.setting_manager_layout = null;

    settingAboutLineaView.setOnClickListener(null);
    settingAboutLineaView = null;
    settingManagerWithdrawAccountLineaView.setOnClickListener(null);
    settingManagerWithdrawAccountLineaView = null;
    settingManagerWithdrawPassLineaView.setOnClickListener(null);
    settingManagerWithdrawPassLineaView = null;
    settingFeedbackLineaView.setOnClickListener(null);
    settingFeedbackLineaView = null;
    settingModifyLoginPassLineaView.setOnClickListener(null);
    settingModifyLoginPassLineaView = null;
    settingLogoutView.setOnClickListener(null);
    settingLogoutView = null;
    settingCallCustomerServiceLineaView.setOnClickListener(null);
    settingCallCustomerServiceLineaView = null;
    settingVersionView.setOnClickListener(null);
    settingVersionView = null;
    settingClearCacheLineaView.setOnClickListener(null);
    settingClearCacheLineaView = null;
  }
}
