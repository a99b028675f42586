/*
 * Connects ProductReturnResultActivity's layout views to its fields using ButterKnife helpers.
 * Clicks on back_home go to onViewClicked through a DebouncingOnClickListener. The constructor
 * fails if any view id is missing or a view has the wrong type. unbind clears every bound field
 * and the click listener, and a second call throws IllegalStateException.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;
import com.view.listview.SocListView;

public class ProductReturnResultActivity_ViewBinding implements Unbinder {
  private ProductReturnResultActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back_home view.
   */
  private View backHomeView;

  @UiThread
  public ProductReturnResultActivity_ViewBinding(final ProductReturnResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    target.mIvRefundTag = Utils.findRequiredViewAsType(source, R.id.iv_refund_tag, "field 'mIvRefundTag'", ImageView.class);
    target.mTvRefundTag = Utils.findRequiredViewAsType(source, R.id.tv_refund_tag, "field 'mTvRefundTag'", TextView.class);
    // back_home is looked up as a plain View first so that the same instance can become both the
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.back_home, "field 'back_home' and method 'onViewClicked'");
    target.back_home = Utils.castView(view, R.id.back_home, "field 'back_home'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRefundTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_total_amount, "field 'mTvRefundTotalAmount'", TextView.class);
    target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTvRefundAmount'", TextView.class);
    target.mRefundTypeLv = Utils.findRequiredViewAsType(source, R.id.refund_account_type_lv, "field 'mRefundTypeLv'", SocListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReturnResultActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.mIvRefundTag = null;
    target.mTvRefundTag = null;
    target.back_home = null;
    target.mTvRefundTotalAmount = null;
    target.mTvRefundAmount = null;
    target.mRefundTypeLv = null;

    // The listener is removed from the stored view because the target's field was nulled just
    // above.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
