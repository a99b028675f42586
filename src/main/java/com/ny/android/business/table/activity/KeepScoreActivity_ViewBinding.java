/*
 * Connects KeepScoreActivity's fields to the views of an inflated layout, routes clicks back to
 * it, and undoes both on unbind. The constructor resolves each id against source, assigns 28 view
 * fields on the target and attaches a debouncing click listener to 11 views. Every one of those
 * listeners calls the single target.onViewClicked, so that method has to tell the views apart
 * itself. Clickable views are also kept in this object's own fields so unbind can detach their
 * listeners. The constructor runs on the UI thread before the activity uses its views, and unbind
 * may run at most once afterwards.
 */
package com.ny.android.business.table.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class KeepScoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null the binding counts as cleared, which is what makes a second
   * unbind throw.
   */
  private KeepScoreActivity target;

  /**
   * Each of these View fields holds a clicked view only so unbind can remove its listener. The
   * activity's own field may be typed more narrowly (TextView), or may not exist at all, as with
   * the two win layouts.
   */
  private View zoeBallView;

  private View oneBallView;

  private View twoBallView;

  private View threeBallView;

  private View fourBallView;

  private View fiveBallView;

  private View sixBallView;

  private View sevenBallView;

  private View challangeSubmitView;

  private View redWinLayoutView;

  private View blueWinLayoutView;

  @UiThread
  public KeepScoreActivity_ViewBinding(KeepScoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from source
    // or the view is not of the given class. A layout change therefore fails here at bind time
    // rather than later as a null pointer.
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
    target.redPlayer = Utils.findRequiredViewAsType(source, R.id.red_player, "field 'redPlayer'", TextView.class);
    target.redPlayerName = Utils.findRequiredViewAsType(source, R.id.red_player_name, "field 'redPlayerName'", TextView.class);
    target.red_player_win = Utils.findRequiredViewAsType(source, R.id.red_player_win, "field 'red_player_win'", ImageView.class);
    target.bluePlayer = Utils.findRequiredViewAsType(source, R.id.blue_player, "field 'bluePlayer'", TextView.class);
    target.bluePlayerName = Utils.findRequiredViewAsType(source, R.id.blue_player_name, "field 'bluePlayerName'", TextView.class);
    target.blue_player_win = Utils.findRequiredViewAsType(source, R.id.blue_player_win, "field 'blue_player_win'", ImageView.class);
    // Reused for every clickable view. Each view is fetched untyped first so one reference can be
    // cast into the target field, stored for unbinding and given a listener.
    View view;
    // The description names both the field and the method because a missing id breaks both
    // bindings at once.
    view = Utils.findRequiredView(source, R.id.zoe_ball, "field 'zoeBall' and method 'onViewClicked'");
    target.zoeBall = Utils.castView(view, R.id.zoe_ball, "field 'zoeBall'", TextView.class);
    zoeBallView = view;
    // The debouncing listener swallows a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once. The anonymous class captures
    // target, so the view keeps the activity reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners forward to the same method, so the clicked view passed as p0 is the
        // only thing that distinguishes a ball, the submit button or a win layout.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_ball, "field 'oneBall' and method 'onViewClicked'");
    target.oneBall = Utils.castView(view, R.id.one_ball, "field 'oneBall'", TextView.class);
    oneBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_ball, "field 'twoBall' and method 'onViewClicked'");
    target.twoBall = Utils.castView(view, R.id.two_ball, "field 'twoBall'", TextView.class);
    twoBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_ball, "field 'threeBall' and method 'onViewClicked'");
    target.threeBall = Utils.castView(view, R.id.three_ball, "field 'threeBall'", TextView.class);
    threeBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_ball, "field 'fourBall' and method 'onViewClicked'");
    target.fourBall = Utils.castView(view, R.id.four_ball, "field 'fourBall'", TextView.class);
    fourBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_ball, "field 'fiveBall' and method 'onViewClicked'");
    target.fiveBall = Utils.castView(view, R.id.five_ball, "field 'fiveBall'", TextView.class);
    fiveBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.six_ball, "field 'sixBall' and method 'onViewClicked'");
    target.sixBall = Utils.castView(view, R.id.six_ball, "field 'sixBall'", TextView.class);
    sixBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seven_ball, "field 'sevenBall' and method 'onViewClicked'");
    target.sevenBall = Utils.castView(view, R.id.seven_ball, "field 'sevenBall'", TextView.class);
    sevenBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.challange_submit, "field 'challangeSubmit' and method 'onViewClicked'");
    target.challangeSubmit = Utils.castView(view, R.id.challange_submit, "field 'challangeSubmit'", TextView.class);
    challangeSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The red and blue win layouts are bound for clicks only. The activity has no field for them,
    // so nothing is cast here and nothing is nulled on the target in unbind.
    view = Utils.findRequiredView(source, R.id.red_win_layout, "method 'onViewClicked'");
    redWinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue_win_layout, "method 'onViewClicked'");
    blueWinLayoutView = view;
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
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity while this binding already reports itself as cleared.
    KeepScoreActivity target = this.target;
    // A repeated call finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 28 view fields drops the activity's references into the view hierarchy. The
    // order of these assignments does not matter.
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
    target.redPlayer = null;
    target.redPlayerName = null;
    target.red_player_win = null;
    target.bluePlayer = null;
    target.bluePlayerName = null;
    target.blue_player_win = null;
    target.zoeBall = null;
    target.oneBall = null;
    target.twoBall = null;
    target.threeBall = null;
    target.fourBall = null;
    target.fiveBall = null;
    target.sixBall = null;
    target.sevenBall = null;
    target.challangeSubmit = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener,
    // and the stored view is then released too. All eleven are non-null here because a constructor
    // that threw never produced an object to unbind.
    zoeBallView.setOnClickListener(null);
    zoeBallView = null;
    oneBallView.setOnClickListener(null);
    oneBallView = null;
    twoBallView.setOnClickListener(null);
    twoBallView = null;
    threeBallView.setOnClickListener(null);
    threeBallView = null;
    fourBallView.setOnClickListener(null);
    fourBallView = null;
    fiveBallView.setOnClickListener(null);
    fiveBallView = null;
    sixBallView.setOnClickListener(null);
    sixBallView = null;
    sevenBallView.setOnClickListener(null);
    sevenBallView = null;
    challangeSubmitView.setOnClickListener(null);
    challangeSubmitView = null;
    redWinLayoutView.setOnClickListener(null);
    redWinLayoutView = null;
    blueWinLayoutView.setOnClickListener(null);
    blueWinLayoutView = null;
  }
}
