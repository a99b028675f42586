/*
 * Shows bottom-anchored popup menus built from the chat_menu layout, each a list plus a cancel
 * text, and passes the user's pick back through an SCallBack. managerPop offers a fixed two-entry
 * staff action menu and reports the tapped index, while positionPop lists caller-supplied post
 * names and reports the tapped string. Each method makes its own cover view visible before showing
 * the popup and hides it again from the popup's dismiss listener, so every close path (cancel,
 * item tap, outside touch) clears the cover.
 */
package com.ny.android.business.manager.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ny.android.business.R;
import com.ny.android.business.manager.adapter.ChatMenuPopAdapter;
import com.zalneto.android.core.base.callback.SCallBack;

import java.util.ArrayList;

public class StaffManagerPop {

    /**
     * Made visible while the managerPop popup is open, and also used as the anchor view for
     * showAtLocation.
     */
    private View cover;
    /**
     * Plays the same role as cover, but for positionPop, so the two popups can use separate views.
     */
    private View cover1;
    private Context context;


    public StaffManagerPop(Context context, View cover, View cover1) {
        this.context = context;
        this.cover1 = cover1;
        this.cover = cover;
    }

    /**
     * 员工管理弹窗
     */
    public void managerPop(final SCallBack<Integer> callBack) {
        cover.setVisibility(View.VISIBLE);
        ArrayList<String> strings = new ArrayList<>();
        strings.add("调动岗位");
        strings.add("员工离职");
        View contentView = LayoutInflater.from(context).inflate(R.layout.chat_menu, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv = contentView.findViewById(R.id.lv);
        TextView cancle = contentView.findViewById(R.id.cancle);
        cancle.setOnClickListener(v -> popupWindow.dismiss());
        ChatMenuPopAdapter adapter = new ChatMenuPopAdapter(context, strings);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Index 0 is the first entry (post transfer) and 1 the second (leaving). The callback
            // runs before dismiss, so the cover is still visible while it executes.
            callBack.onCallBack(position);
            popupWindow.dismiss();

        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popu_animation_translate_top_bottom_500);
        popupWindow.showAtLocation(cover, Gravity.BOTTOM, 0, 0);
        // Registering the listener after showing still works, because it is only consulted when
        // the window is dismissed.
        popupWindow.setOnDismissListener(() -> cover.setVisibility(View.GONE));
    }

    /**
     * 岗位选择
     */
    public void positionPop(final SCallBack<String> callBack, final ArrayList<String> list) {
        cover1.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(context).inflate(R.layout.chat_menu, null);
        final PopupWindow StaffManagerPositionPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv = contentView.findViewById(R.id.lv);
        TextView cancle = contentView.findViewById(R.id.cancle);
        cancle.setOnClickListener(v -> StaffManagerPositionPop.dismiss());
        ChatMenuPopAdapter adapter = new ChatMenuPopAdapter(context, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Reports the name itself rather than the index. The list must still be the same list
            // given to the adapter, or the lookup can return a different entry or go out of range.
            callBack.onCallBack(list.get(position));
            StaffManagerPositionPop.dismiss();
        });
        StaffManagerPositionPop.setTouchable(true);
        StaffManagerPositionPop.setOutsideTouchable(true);
        StaffManagerPositionPop.setFocusable(true);
        StaffManagerPositionPop.setAnimationStyle(R.style.popu_animation_translate_top_bottom_500);
        StaffManagerPositionPop.showAtLocation(cover1, Gravity.BOTTOM, 0, 0);
        StaffManagerPositionPop.setOnDismissListener(() -> cover1.setVisibility(View.GONE));
    }


}
