/*
 * Butter Knife binding for a MainListsAdapter challenge row holder. The constructor fills the
 * table, match name, players, score and win count text fields from the row view. unbind nulls them
 * all and may be called only once.
 */
package com.ny.android.business.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the text views of a challenge table row.
 */
public class MainListsAdapter$ChallengeHolder_ViewBinding implements Unbinder {
  private MainListsAdapter.ChallengeHolder target;

  @UiThread
  public MainListsAdapter$ChallengeHolder_ViewBinding(MainListsAdapter.ChallengeHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately if main_challenge_item lacks the id or the view is not a
    // TextView.
    target.mci_table = Utils.findRequiredViewAsType(source, R.id.mci_table, "field 'mci_table'", TextView.class);
    target.mci_match_name = Utils.findRequiredViewAsType(source, R.id.mci_match_name, "field 'mci_match_name'", TextView.class);
    target.mci_players = Utils.findRequiredViewAsType(source, R.id.mci_players, "field 'mci_players'", TextView.class);
    target.mci_score = Utils.findRequiredViewAsType(source, R.id.mci_score, "field 'mci_score'", TextView.class);
    target.mci_win_count = Utils.findRequiredViewAsType(source, R.id.mci_win_count, "field 'mci_win_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainListsAdapter.ChallengeHolder target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mci_table = null;
    target.mci_match_name = null;
    target.mci_players = null;
    target.mci_score = null;
    target.mci_win_count = null;
  }
}
