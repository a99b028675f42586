/*
 * ButterKnife binding for one game-record row holder. The constructor looks up the row's seven
 * views, which are two names, two win markers, two scores and the time text, and stores them in
 * the holder's fields; unbind clears them.
 */
package com.ny.android.business.table.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class MatchRatingGameRecordAdapter$MatchRatingGameRecordHolder_ViewBinding implements Unbinder {
  private MatchRatingGameRecordAdapter.MatchRatingGameRecordHolder target;

  @UiThread
  public MatchRatingGameRecordAdapter$MatchRatingGameRecordHolder_ViewBinding(MatchRatingGameRecordAdapter.MatchRatingGameRecordHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type in the row layout makes this lookup throw while the
    // holder is being created.
    target.marriName1 = Utils.findRequiredViewAsType(source, R.id.marri_name_1, "field 'marriName1'", TextView.class);
    target.marriWinImg1 = Utils.findRequiredViewAsType(source, R.id.marri_win_img_1, "field 'marriWinImg1'", ImageView.class);
    target.marriScore1 = Utils.findRequiredViewAsType(source, R.id.marri_score_1, "field 'marriScore1'", TextView.class);
    target.marriCountdown = Utils.findRequiredViewAsType(source, R.id.marri_countdown, "field 'marriCountdown'", TextView.class);
    target.marriName2 = Utils.findRequiredViewAsType(source, R.id.marri_name_2, "field 'marriName2'", TextView.class);
    target.marriWinImg2 = Utils.findRequiredViewAsType(source, R.id.marri_win_img_2, "field 'marriWinImg2'", ImageView.class);
    target.marriScore2 = Utils.findRequiredViewAsType(source, R.id.marri_score_2, "field 'marriScore2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRatingGameRecordAdapter.MatchRatingGameRecordHolder target = this.target;
    // Guards against unbinding twice; a repeated call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marriName1 = null;
    target.marriWinImg1 = null;
    target.marriScore1 = null;
    target.marriCountdown = null;
    target.marriName2 = null;
    target.marriWinImg2 = null;
    target.marriScore2 = null;
  }
}
