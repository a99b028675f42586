/*
 * Binds the three views of one service cell. ServiceAdapter.setView fills the icon and name and,
 * for type "1", puts the toggle click on si_layout.
 */
package com.ny.android.business.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the service cell's layout, icon and name.
 */
public class ServiceAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ServiceHolder target;

  @UiThread
  public ServiceAdapter$ServiceHolder_ViewBinding(ServiceAdapter.ServiceHolder target, View source) {
    this.target = target;

    // si_layout is taken as a plain View with no type check, since only its click listener is
    // used. The other two are checked against their classes.
    target.si_layout = Utils.findRequiredView(source, R.id.si_layout, "field 'si_layout'");
    target.si_icon = Utils.findRequiredViewAsType(source, R.id.si_icon, "field 'si_icon'", ImageView.class);
    target.si_name = Utils.findRequiredViewAsType(source, R.id.si_name, "field 'si_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.si_layout = null;
    target.si_icon = null;
    target.si_name = null;
  }
}
