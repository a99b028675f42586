/*
 * Butter Knife binding for a ChatMenuPopAdapter row holder: the constructor fills cmi_text from
 * the row view, and unbind nulls it again and may be called only once.
 */
package com.ny.android.business.manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.business.R;

/**
 * Binds the popup menu row's text.
 */
public class ChatMenuPopAdapter$ChatMenuHolder_ViewBinding implements Unbinder {
  private ChatMenuPopAdapter.ChatMenuHolder target;

  @UiThread
  public ChatMenuPopAdapter$ChatMenuHolder_ViewBinding(ChatMenuPopAdapter.ChatMenuHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks a TextView with this id.
    target.cmi_text = Utils.findRequiredViewAsType(source, R.id.cmi_text, "field 'cmi_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMenuPopAdapter.ChatMenuHolder target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmi_text = null;
  }
}
