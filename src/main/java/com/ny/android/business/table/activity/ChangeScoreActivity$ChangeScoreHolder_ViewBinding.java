/*
 * Binds the five views of one score row to a ChangeScoreHolder and later releases them. The
 * constructor looks up each id in the row's root view and assigns the view, cast to the field's
 * type, to the matching holder field. A missing id or a wrong view class makes the lookup throw,
 * so the item_changescore layout and the holder must stay in step. unbind nulls the fields, and a
 * second call throws.
 */
package com.ny.android.business.table.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ChangeScoreActivity$ChangeScoreHolder_ViewBinding implements Unbinder {
  private ChangeScoreActivity.ChangeScoreHolder target;

  @UiThread
  public ChangeScoreActivity$ChangeScoreHolder_ViewBinding(ChangeScoreActivity.ChangeScoreHolder target,
      View source) {
    this.target = target;

    // The description string passed with each lookup names the holder field in the error raised
    // when that lookup fails.
    target.player1_name = Utils.findRequiredViewAsType(source, R.id.player1_name, "field 'player1_name'", TextView.class);
    target.score1 = Utils.findRequiredViewAsType(source, R.id.score_1, "field 'score1'", TextView.class);
    target.player2_name = Utils.findRequiredViewAsType(source, R.id.player2_name, "field 'player2_name'", TextView.class);
    target.score2 = Utils.findRequiredViewAsType(source, R.id.score_2, "field 'score2'", TextView.class);
    target.modification = Utils.findRequiredViewAsType(source, R.id.modification, "field 'modification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeScoreActivity.ChangeScoreHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails at once instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player1_name = null;
    target.score1 = null;
    target.player2_name = null;
    target.score2 = null;
    target.modification = null;
  }
}
