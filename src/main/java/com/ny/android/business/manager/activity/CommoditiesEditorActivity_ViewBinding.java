/*
 * Connects CommoditiesEditorActivity to its layout. The constructor finds each required view in
 * source and casts it into the activity's field. Clicks on the category row, the commit button and
 * the delete button are routed to onViewClicked through debouncing listeners. unbind clears the
 * fields, detaches those three listeners and drops the kept views; a second call throws
 * IllegalStateException.
 */
package com.ny.android.business.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class CommoditiesEditorActivity_ViewBinding implements Unbinder {
  private CommoditiesEditorActivity target;

  /**
   * These three views are kept so unbind can remove their click listeners.
   */
  private View viewCeTypeNameLayout;
  private View viewCeCommit;
  private View viewCeDelect;

  @UiThread
  public CommoditiesEditorActivity_ViewBinding(CommoditiesEditorActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup fail with the quoted field name in its
    // message.
    target.ceBarcode = Utils.findRequiredViewAsType(source, R.id.ce_barcode, "field 'ceBarcode'", TextView.class);
    target.ceNameOne = Utils.findRequiredViewAsType(source, R.id.ce_name_one, "field 'ceNameOne'", EditText.class);
    target.ceNameTip = Utils.findRequiredViewAsType(source, R.id.ce_name_tip, "field 'ceNameTip'", TextView.class);
    target.ceNameLayout = Utils.findRequiredViewAsType(source, R.id.ce_name_layout, "field 'ceNameLayout'", LinearLayout.class);
    target.cePrice = Utils.findRequiredViewAsType(source, R.id.ce_price, "field 'cePrice'", EditText.class);
    target.ceCount = Utils.findRequiredViewAsType(source, R.id.ce_count, "field 'ceCount'", EditText.class);
    target.ceTypeName = Utils.findRequiredViewAsType(source, R.id.ce_typeName, "field 'ceTypeName'", TextView.class);
    View view;
    // The clickable views are found first and cast afterwards, so the same view can be both stored
    // in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.ce_typeName_layout, "field 'ceTypeNameLayout' and method 'onViewClicked'");
    target.ceTypeNameLayout = Utils.castView(view, R.id.ce_typeName_layout, "field 'ceTypeNameLayout'", LinearLayout.class);
    viewCeTypeNameLayout = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // on commit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ce_commit, "field 'ceCommit' and method 'onViewClicked'");
    target.ceCommit = Utils.castView(view, R.id.ce_commit, "field 'ceCommit'", Button.class);
    viewCeCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ce_delect, "field 'ceDelect' and method 'onViewClicked'");
    target.ceDelect = Utils.castView(view, R.id.ce_delect, "field 'ceDelect'", Button.class);
    viewCeDelect = view;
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
    CommoditiesEditorActivity target = this.target;
    // target is read and set to null first, so a second unbind fails at once instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ceBarcode = null;
    target.ceNameOne = null;
    target.ceNameTip = null;
    target.ceNameLayout = null;
    target.cePrice = null;
    target.ceCount = null;
    target.ceTypeName = null;
    target.ceTypeNameLayout = null;
    target.ceCommit = null;
    target.ceDelect = null;

    // Removing the listeners lets the views drop their references to the activity.
    viewCeTypeNameLayout.setOnClickListener(null);
    viewCeTypeNameLayout = null;
    viewCeCommit.setOnClickListener(null);
    viewCeCommit = null;
    viewCeDelect.setOnClickListener(null);
    viewCeDelect = null;
  }
}
