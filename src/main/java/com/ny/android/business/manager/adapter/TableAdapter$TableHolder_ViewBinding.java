/*
 * Looks up the twelve views of a table card by id in the card's view tree and stores them in the
 * TableHolder's fields, then sets every one of those fields back to null on unbind. The card's
 * background layouts, type and number texts, player name row, match count text, elapsed time row
 * and text, and the open and idle sections are all covered, so TableAdapter.setView can reach each
 * of them directly. The layout file must contain all twelve ids, or building the binding fails.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

public class TableAdapter$TableHolder_ViewBinding implements Unbinder {
  private TableAdapter.TableHolder target;

  @UiThread
  public TableAdapter$TableHolder_ViewBinding(TableAdapter.TableHolder target, View source) {
    this.target = target;

    // The field names tLayuot and rl_player_name must match the holder's own field names exactly,
    // because the binding assigns them directly.
    target.tLayuot = Utils.findRequiredViewAsType(source, R.id.t_layuot, "field 'tLayuot'", LinearLayout.class);
    target.tTopLayout = Utils.findRequiredViewAsType(source, R.id.t_top_layout, "field 'tTopLayout'", LinearLayout.class);
    target.tTableType = Utils.findRequiredViewAsType(source, R.id.t_table_type, "field 'tTableType'", TextView.class);
    target.tTableNum = Utils.findRequiredViewAsType(source, R.id.t_table_num, "field 'tTableNum'", TextView.class);
    target.rl_player_name = Utils.findRequiredViewAsType(source, R.id.rl_player_name, "field 'rl_player_name'", RelativeLayout.class);
    target.player_name_left = Utils.findRequiredViewAsType(source, R.id.player_name_left, "field 'player_name_left'", TextView.class);
    target.player_name_right = Utils.findRequiredViewAsType(source, R.id.player_name_right, "field 'player_name_right'", TextView.class);
    target.tPlayerRound = Utils.findRequiredViewAsType(source, R.id.t_player_round, "field 'tPlayerRound'", TextView.class);
    target.rl_player_time = Utils.findRequiredViewAsType(source, R.id.rl_player_time, "field 'rl_player_time'", RelativeLayout.class);
    target.player_time_right = Utils.findRequiredViewAsType(source, R.id.player_time_right, "field 'player_time_right'", TextView.class);
    // tPlayerLayout and tCloseLayout are the two sections that TableAdapter shows in turn, one for
    // open tables and one for idle tables.
    target.tPlayerLayout = Utils.findRequiredViewAsType(source, R.id.t_player_layout, "field 'tPlayerLayout'", LinearLayout.class);
    target.tCloseLayout = Utils.findRequiredViewAsType(source, R.id.t_close_layout, "field 'tCloseLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAdapter.TableHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws rather than clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve fields so the holder no longer keeps references to the card's views.
    target.tLayuot = null;
    target.tTopLayout = null;
    target.tTableType = null;
    target.tTableNum = null;
    target.rl_player_name = null;
    target.player_name_left = null;
    target.player_name_right = null;
    target.tPlayerRound = null;
    target.rl_player_time = null;
    target.player_time_right = null;
    target.tPlayerLayout = null;
    target.tCloseLayout = null;
  }
}
