/*
 * List adapter that shows one string per row of a popup menu. The base adapter inflates
 * chat_menu_item, asks getHolder for a ChatMenuHolder whose @BindView field is filled by the
 * generated binding, and then calls setView with each string.
 */
package com.ny.android.business.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.business.R;
import com.ny.android.business.base.holder.ViewHolder;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

import java.util.ArrayList;

/**
 * Rows of the bottom popup menu (chat_menu): one text per row.
 */
public class ChatMenuPopAdapter extends BaseDyeAdapter<String> {

    public ChatMenuPopAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.chat_menu_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        // The holder made here is the one setView later casts back to ChatMenuHolder.
        return new ChatMenuHolder(view);
    }

    /**
     * The cast relies on the base adapter passing back the holder that getHolder created for this
     * row.
     */
    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, String text) {
        ((ChatMenuHolder) holder).cmi_text.setText(text);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    /**
     * Inner, non-static holder; its cmi_text is filled by
     * ChatMenuPopAdapter$ChatMenuHolder_ViewBinding.
     */
    class ChatMenuHolder extends ViewHolder {
        @BindView(R.id.cmi_text)
        TextView cmi_text;

        public ChatMenuHolder(View view) {
            super(view);
        }
    }
}
