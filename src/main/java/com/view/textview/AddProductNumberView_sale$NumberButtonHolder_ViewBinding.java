/*
 * Binds the holder's minus button, number text and add button by view id, and sends clicks on both
 * buttons to the holder's onViewClick through debouncing listeners. The constructor does all
 * binding. unbind undoes it once: it clears the holder's fields, detaches both listeners, and
 * throws if called again.
 */
package com.view.textview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class AddProductNumberView_sale$NumberButtonHolder_ViewBinding implements Unbinder {
  private AddProductNumberView_sale.NumberButtonHolder target;

  private View minusView;

  private View addView;

  @UiThread
  public AddProductNumberView_sale$NumberButtonHolder_ViewBinding(final AddProductNumberView_sale.NumberButtonHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.minus, "field 'btn_subtract' and method 'onViewClick'");
    target.btn_subtract = Utils.castView(view, R.id.minus, "field 'btn_subtract'", ImageView.class);
    // Kept so unbind can detach this button's click listener later.
    minusView = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.text_number = Utils.findRequiredViewAsType(source, R.id.num, "field 'text_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'btn_add' and method 'onViewClick'");
    target.btn_add = Utils.castView(view, R.id.add, "field 'btn_add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductNumberView_sale.NumberButtonHolder target = this.target;
    // target is nulled first, so a second unbind fails here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_subtract = null;
    target.text_number = null;
    target.btn_add = null;

    // Removing the listeners drops the anonymous classes' reference to the holder, so the views no
    // longer keep it alive.
    minusView.setOnClickListener(null);
    minusView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
