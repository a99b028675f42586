/*
 * Connects ChangeScoreActivity's fourteen view fields to the views of its content layout and
 * releases them again. The constructor looks up each id in source and assigns the view, cast to
 * the field's type. The layout must therefore contain every id with a matching view class, or
 * construction throws. unbind drops its own target reference first and then nulls every field;
 * calling it a second time throws.
 */
package com.ny.android.business.table.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class ChangeScoreActivity_ViewBinding implements Unbinder {
  private ChangeScoreActivity target;

  @UiThread
  public ChangeScoreActivity_ViewBinding(ChangeScoreActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised for a missing or mistyped view.
    target.tliName = Utils.findRequiredViewAsType(source, R.id.tli_name, "field 'tliName'", TextView.class);
    target.tliCountdown = Utils.findRequiredViewAsType(source, R.id.tli_countdown, "field 'tliCountdown'", TextView.class);
    target.tliAvatar1 = Utils.findRequiredViewAsType(source, R.id.tli_avatar_1, "field 'tliAvatar1'", ImageView.class);
    target.tliNickname1 = Utils.findRequiredViewAsType(source, R.id.tli_nickname_1, "field 'tliNickname1'", TextView.class);
    target.tliWincount1 = Utils.findRequiredViewAsType(source, R.id.tli_wincount_1, "field 'tliWincount1'", TextView.class);
    target.tliScore1 = Utils.findRequiredViewAsType(source, R.id.tli_score_1, "field 'tliScore1'", TextView.class);
    target.tliScoreLineaLeft = Utils.findRequiredViewAsType(source, R.id.tli_score_linea_left, "field 'tliScoreLineaLeft'", RelativeLayout.class);
    target.tliWincount2 = Utils.findRequiredViewAsType(source, R.id.tli_wincount_2, "field 'tliWincount2'", TextView.class);
    target.tliScore2 = Utils.findRequiredViewAsType(source, R.id.tli_score_2, "field 'tliScore2'", TextView.class);
    target.tliAvatar2 = Utils.findRequiredViewAsType(source, R.id.tli_avatar_2, "field 'tliAvatar2'", ImageView.class);
    target.tliNickname2 = Utils.findRequiredViewAsType(source, R.id.tli_nickname_2, "field 'tliNickname2'", TextView.class);
    target.tliScoreLineaRight = Utils.findRequiredViewAsType(source, R.id.tli_score_linea_right, "field 'tliScoreLineaRight'", RelativeLayout.class);
    target.tliScoreLinea = Utils.findRequiredViewAsType(source, R.id.tli_score_linea, "field 'tliScoreLinea'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call hits the check above instead of
    // touching an already released activity.
    this.target = null;

    target.tliName = null;
    target.tliCountdown = null;
    target.tliAvatar1 = null;
    target.tliNickname1 = null;
    target.tliWincount1 = null;
    target.tliScore1 = null;
    target.tliScoreLineaLeft = null;
    target.tliWincount2 = null;
    target.tliScore2 = null;
    target.tliAvatar2 = null;
    target.tliNickname2 = null;
    target.tliScoreLineaRight = null;
    target.tliScoreLinea = null;
    target.list = null;
  }
}
