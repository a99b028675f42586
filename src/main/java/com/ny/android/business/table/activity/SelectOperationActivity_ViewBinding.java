package com.ny.android.business.table.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds SelectOperationActivity's table texts and sends the five operation clicks to onViewClicked; close_operation has no case there.
 */
public class SelectOperationActivity_ViewBinding implements Unbinder {
  private SelectOperationActivity target;

  private View endingChallengeView;

  private View keepTheScoreView;

  private View modifyTheScoreView;

  private View reportAbnormalView;

  private View closeOperationView;

  @UiThread
  public SelectOperationActivity_ViewBinding(final SelectOperationActivity target, View source) {
    this.target = target;

    View view;
    target.tableType = Utils.findRequiredViewAsType(source, R.id.table_type, "field 'tableType'", TextView.class);
    target.tableNum = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'tableNum'", TextView.class);
    target.challengeType = Utils.findRequiredViewAsType(source, R.id.challenge_type, "field 'challengeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ending_challenge, "field 'endingChallenge' and method 'onViewClicked'");
    target.endingChallenge = Utils.castView(view, R.id.ending_challenge, "field 'endingChallenge'", TextView.class);
    endingChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keep_the_score, "method 'onViewClicked'");
    keepTheScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_the_score, "method 'onViewClicked'");
    modifyTheScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_abnormal, "method 'onViewClicked'");
    reportAbnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_operation, "method 'onViewClicked'");
    closeOperationView = view;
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
    SelectOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableType = null;
    target.tableNum = null;
    target.challengeType = null;
    target.endingChallenge = null;

    endingChallengeView.setOnClickListener(null);
    endingChallengeView = null;
    keepTheScoreView.setOnClickListener(null);
    keepTheScoreView = null;
    modifyTheScoreView.setOnClickListener(null);
    modifyTheScoreView = null;
    reportAbnormalView.setOnClickListener(null);
    reportAbnormalView = null;
    closeOperationView.setOnClickListener(null);
    closeOperationView = null;
  }
}
