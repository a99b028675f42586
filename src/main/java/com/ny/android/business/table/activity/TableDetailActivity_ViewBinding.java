/*
 * ButterKnife binding for the table detail screen. The constructor looks up ten views in the
 * source view and assigns them to the activity's fields, and unbind sets those fields back to
 * null.
 */
package com.ny.android.business.table.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class TableDetailActivity_ViewBinding implements Unbinder {
  private TableDetailActivity target;

  @UiThread
  public TableDetailActivity_ViewBinding(TableDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout must contain every one of these ids.
    target.tdAvatar1 = Utils.findRequiredViewAsType(source, R.id.td_avatar_1, "field 'tdAvatar1'", ImageView.class);
    target.tdNickname1 = Utils.findRequiredViewAsType(source, R.id.td_nickname_1, "field 'tdNickname1'", TextView.class);
    target.tdWincount1 = Utils.findRequiredViewAsType(source, R.id.td_wincount_1, "field 'tdWincount1'", TextView.class);
    target.tdScore1 = Utils.findRequiredViewAsType(source, R.id.td_score_1, "field 'tdScore1'", TextView.class);
    target.tdWincount2 = Utils.findRequiredViewAsType(source, R.id.td_wincount_2, "field 'tdWincount2'", TextView.class);
    target.tdScore2 = Utils.findRequiredViewAsType(source, R.id.td_score_2, "field 'tdScore2'", TextView.class);
    target.tdAvatar2 = Utils.findRequiredViewAsType(source, R.id.td_avatar_2, "field 'tdAvatar2'", ImageView.class);
    target.tdNickname2 = Utils.findRequiredViewAsType(source, R.id.td_nickname_2, "field 'tdNickname2'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.send_ending = Utils.findRequiredViewAsType(source, R.id.send_ending, "field 'send_ending'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableDetailActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes this binding usable only once.
    this.target = null;

    target.tdAvatar1 = null;
    target.tdNickname1 = null;
    target.tdWincount1 = null;
    target.tdScore1 = null;
    target.tdWincount2 = null;
    target.tdScore2 = null;
    target.tdAvatar2 = null;
    target.tdNickname2 = null;
    target.recyclerview = null;
    target.send_ending = null;
  }
}
