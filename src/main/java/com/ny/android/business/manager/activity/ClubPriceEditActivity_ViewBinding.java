/*
 * Connects ClubPriceEditActivity to its layout. The constructor finds each bound view by id,
 * stores it in the activity's field and routes clicks on the delete and confirm buttons to
 * onViewClicked. unbind reverses this by clearing the fields and click listeners, and it may be
 * called only once per binding.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ClubPriceEditActivity_ViewBinding implements Unbinder {
  private ClubPriceEditActivity target;

  private View view7f090085;

  private View view7f090084;

  @UiThread
  public ClubPriceEditActivity_ViewBinding(final ClubPriceEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the text names the field in that error.
    target.bsName = Utils.findRequiredViewAsType(source, R.id.bs_name, "field 'bsName'", EditText.class);
    target.bsK8Check = Utils.findRequiredViewAsType(source, R.id.bs_k8_check, "field 'bsK8Check'", CheckBox.class);
    target.bs_parent = Utils.findRequiredViewAsType(source, R.id.bs_parent, "field 'bs_parent'", LinearLayout.class);
    target.bs_ordinary_layout = Utils.findRequiredViewAsType(source, R.id.bs_ordinary_layout, "field 'bs_ordinary_layout'", LinearLayout.class);
    target.bs_k8_layout = Utils.findRequiredViewAsType(source, R.id.bs_k8_layout, "field 'bs_k8_layout'", LinearLayout.class);
    target.bs_k8_recyclerview = Utils.findRequiredViewAsType(source, R.id.bs_k8_recyclerview, "field 'bs_k8_recyclerview'", RecyclerView.class);
    target.bs_recyclerview_ordinary = Utils.findRequiredViewAsType(source, R.id.bs_recyclerview_ordinary, "field 'bs_recyclerview_ordinary'", RecyclerView.class);
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.bs_delect, "field 'bsDelete' and method 'onViewClicked'");
    target.bsDelete = Utils.castView(view, R.id.bs_delect, "field 'bsDelete'", Button.class);
    view7f090085 = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bs_comfrim, "field 'bsComfrim' and method 'onViewClicked'");
    target.bsComfrim = Utils.castView(view, R.id.bs_comfrim, "field 'bsComfrim'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubPriceEditActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsName = null;
    target.bsK8Check = null;
    target.bs_parent = null;
    target.bs_ordinary_layout = null;
    target.bs_k8_layout = null;
    target.bs_k8_recyclerview = null;
    target.bs_recyclerview_ordinary = null;
    target.bsDelete = null;
    target.bsComfrim = null;

    // Removing the listeners stops the buttons from holding a reference to the activity.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
