/*
 * Looks up the home screen's header views by id in a source view and stores them in the fields of
 * a MainActivity.MainViewHolder. It also routes clicks on the operate_layout and tab_add views to
 * the holder's onViewClicked. The constructor does all lookups at once, and ButterKnife's required
 * lookups throw if a view is missing or has the wrong type. unbind undoes this exactly once: it
 * nulls every holder field and detaches the two click listeners it kept references to.
 */
package com.ny.android.business.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class MainActivity$MainViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null in unbind, and that null is how a second unbind call
   * is detected.
   */
  private MainActivity.MainViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener attached to this view; the holder's own
   * field is nulled before that happens.
   */
  private View operateLayoutView;

  /**
   * Kept for the same reason as operateLayoutView, but for the tab_add view.
   */
  private View tabAddView;

  @UiThread
  public MainActivity$MainViewHolder_ViewBinding(final MainActivity.MainViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup carries a description string that ButterKnife puts into its exception
    // message when the id is absent or the cast fails.
    target.main_empty_view = Utils.findRequiredViewAsType(source, R.id.main_empty_view, "field 'main_empty_view'", LinearLayout.class);
    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.operate_commission_layout = Utils.findRequiredViewAsType(source, R.id.operate_commission_layout, "field 'operate_commission_layout'", LinearLayout.class);
    // The view is fetched untyped first because it is used twice: once cast into the holder field,
    // and once as the target of a click listener.
    view = Utils.findRequiredView(source, R.id.operate_layout, "field 'operate_layout' and method 'onViewClicked'");
    target.operate_layout = Utils.castView(view, R.id.operate_layout, "field 'operate_layout'", RelativeLayout.class);
    operateLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current click has been
    // dispatched, so a fast double tap does not launch the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainHeaderOperate = Utils.findRequiredViewAsType(source, R.id.main_header_operate, "field 'mainHeaderOperate'", TextView.class);
    target.mainHeaderOperateCount = Utils.findRequiredViewAsType(source, R.id.main_header_operate_count, "field 'mainHeaderOperateCount'", TextView.class);
    target.headerMainPermissions = Utils.findRequiredViewAsType(source, R.id.header_main_permissions, "field 'headerMainPermissions'", RecyclerView.class);
    target.tabRg = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRg'", RadioGroup.class);
    target.tab_micro_data = Utils.findRequiredViewAsType(source, R.id.tab_micro_data, "field 'tab_micro_data'", RadioButton.class);
    target.tab_no_deal = Utils.findRequiredViewAsType(source, R.id.tab_no_deal, "field 'tab_no_deal'", RadioButton.class);
    target.tab_no_spending = Utils.findRequiredViewAsType(source, R.id.tab_no_spending, "field 'tab_no_spending'", RadioButton.class);
    target.tab_founding = Utils.findRequiredViewAsType(source, R.id.tab_founding, "field 'tab_founding'", RadioButton.class);
    // This uses the same fetch, cast and listen sequence as operate_layout. Both clicks go to the
    // single onViewClicked method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tab_add, "field 'tab_add' and method 'onViewClicked'");
    target.tab_add = Utils.castView(view, R.id.tab_add, "field 'tab_add'", TextView.class);
    tabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tab_cover is stored as a plain View with no cast, because the holder only toggles its
    // visibility.
    target.tab_cover = Utils.findRequiredView(source, R.id.tab_cover, "field 'tab_cover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.MainViewHolder target = this.target;
    // A second unbind, or an unbind with no successful bind before it, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding unusable even if one of the steps below throws.
    this.target = null;

    target.main_empty_view = null;
    target.empty_img = null;
    target.empty_text = null;
    target.operate_commission_layout = null;
    target.operate_layout = null;
    target.mainHeaderOperate = null;
    target.mainHeaderOperateCount = null;
    target.headerMainPermissions = null;
    target.tabRg = null;
    target.tab_micro_data = null;
    target.tab_no_deal = null;
    target.tab_no_spending = null;
    target.tab_founding = null;
    target.tab_add = null;
    target.tab_cover = null;

    // Detaching the listeners drops the anonymous classes' references to the holder, so the views
    // no longer keep it reachable.
    operateLayoutView.setOnClickListener(null);
    operateLayoutView = null;
    tabAddView.setOnClickListener(null);
    tabAddView = null;
  }
}
