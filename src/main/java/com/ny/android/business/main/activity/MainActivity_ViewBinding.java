/*
 * Connects MainActivity's view fields to the views of its layout and later releases them, in
 * ButterKnife's two-step cycle. The constructor looks up each view id in source and writes the
 * result straight into the target's package-visible fields, so the activity can use them only
 * after this constructor returns. unbind() undoes that by nulling the same fields. It may run once
 * per binding, and a second call throws.
 */
package com.ny.android.business.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalneto.android.core.view.relativelayout.BadgeLayout;

import com.ny.android.business.R;

/**
 * Binds MainActivity's toolbar, unread badge, notification banners, list container and 收款 button. The header views are bound separately through MainViewHolder.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() nulls it first, and that is how a repeat unbind is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent from source
    // or the view is not of the given class. A layout change that drops or retypes one of these
    // views therefore breaks creation at once instead of leaving a null field.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_arrow_down = Utils.findRequiredViewAsType(source, R.id.toolbar_arrow_down, "field 'toolbar_arrow_down'", ImageView.class);
    target.toolbar_title_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'toolbar_title_layout'", RelativeLayout.class);
    target.menu_right = Utils.findRequiredViewAsType(source, R.id.menu_right, "field 'menu_right'", ImageView.class);
    target.m_unread_count_layout = Utils.findRequiredViewAsType(source, R.id.m_unread_count_layout, "field 'm_unread_count_layout'", RelativeLayout.class);
    target.m_unread_count_num = Utils.findRequiredViewAsType(source, R.id.m_unread_count_num, "field 'm_unread_count_num'", BadgeLayout.class);
    target.main_money_notification_layout = Utils.findRequiredViewAsType(source, R.id.main_money_notification_layout, "field 'main_money_notification_layout'", LinearLayout.class);
    target.main_money_notification_text = Utils.findRequiredViewAsType(source, R.id.main_money_notification_text, "field 'main_money_notification_text'", TextView.class);
    target.main_money_notification_date = Utils.findRequiredViewAsType(source, R.id.main_money_notification_date, "field 'main_money_notification_date'", TextView.class);
    target.refresh_recyclerview_rela = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview_rela, "field 'refresh_recyclerview_rela'", RelativeLayout.class);
    target.main_notification_layout = Utils.findRequiredViewAsType(source, R.id.main_notification_layout, "field 'main_notification_layout'", RelativeLayout.class);
    target.main_notification_text = Utils.findRequiredViewAsType(source, R.id.main_notification_text, "field 'main_notification_text'", TextView.class);
    target.tab_gathering = Utils.findRequiredViewAsType(source, R.id.tab_gathering, "field 'tab_gathering'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guard against a double unbind: the target is cleared before its fields, so a second call
    // sees null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added above must also be cleared
    // here, or the activity keeps holding that view.
    target.toolbar_title = null;
    target.toolbar_arrow_down = null;
    target.toolbar_title_layout = null;
    target.menu_right = null;
    target.m_unread_count_layout = null;
    target.m_unread_count_num = null;
    target.main_money_notification_layout = null;
    target.main_money_notification_text = null;
    target.main_money_notification_date = null;
    target.refresh_recyclerview_rela = null;
    target.main_notification_layout = null;
    target.main_notification_text = null;
    target.tab_gathering = null;
  }
}
