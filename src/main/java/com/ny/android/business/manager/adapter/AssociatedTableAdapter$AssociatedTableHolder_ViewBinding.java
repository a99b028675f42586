/*
 * Connects the three views of one associated-table row to the fields of AssociatedTableHolder, and
 * later clears them. The constructor looks each view up by id in the row's view and stores it in
 * the holder. unbind empties those fields and can run only once per binding.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class AssociatedTableAdapter$AssociatedTableHolder_ViewBinding implements Unbinder {
  private AssociatedTableAdapter.AssociatedTableHolder target;

  @UiThread
  public AssociatedTableAdapter$AssociatedTableHolder_ViewBinding(
      AssociatedTableAdapter.AssociatedTableHolder target, View source) {
    this.target = target;

    // Each lookup finds the id in the row's view and casts it to the given class. A missing id or
    // a view of another type fails with an error that names the field.
    target.atiName = Utils.findRequiredViewAsType(source, R.id.ati_name, "field 'atiName'", TextView.class);
    target.atiAdd = Utils.findRequiredViewAsType(source, R.id.ati_add, "field 'atiAdd'", TextView.class);
    target.atiDelect = Utils.findRequiredViewAsType(source, R.id.ati_delect, "field 'atiDelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociatedTableAdapter.AssociatedTableHolder target = this.target;
    // Calling unbind a second time lands here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder fields, so the cleared state is recorded even though the
    // holder is still being emptied.
    this.target = null;

    target.atiName = null;
    target.atiAdd = null;
    target.atiDelect = null;
  }
}
