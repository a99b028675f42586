/*
 * Lists each club from the given entries as a white text row in a drop-down window. Tapping a row
 * sends that row's position in the list to the callback and closes the window. The window and its
 * rows are built and shown in the constructor, shifted right of the anchor by a share of screen
 * width.
 */
package com.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ny.android.business.R;
import com.ny.android.business.club.entity.clubEntity.StaffLoginEntity;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.ScreenUtil;

import java.util.ArrayList;

/**
 * @说明:切换门店先添加在这里
 */
public class SwitchClubPopupWindow {

    public SwitchClubPopupWindow(Context context, View anchorView, ArrayList<StaffLoginEntity> clubEntities,
                                 final SCallBack<Integer> sCallBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.switch_club_layout, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        popupWindow.setAnimationStyle(com.zalneto.android.core.R.style.popu_animation_scale_bottom_top_100);
        LinearLayout layout = view.findViewById(R.id.ll_switch_club_layout);

        int padding = DipUtil.dip2px(context, 15f);
        int verticalPadding = DipUtil.dip2px(context, 10f);
        int color = ContextCompat.getColor(context, com.zalneto.android.core.R.color.white);
        // Counts rows in list order, so each tag equals that entry's index in clubEntities. An
        // empty list shows an empty window.
        int index = 0;
        for (StaffLoginEntity staffLogin : clubEntities) {
            TextView textView = new TextView(context);
            textView.setTextSize(18);
            textView.setTextColor(color);
            textView.setPadding(padding, verticalPadding, padding, verticalPadding);
            // 以门店下标作为tag, 点击时回调
            textView.setTag(index);
            textView.setText(staffLogin.clubName);
            index++;
            layout.addView(textView);
            textView.setOnClickListener(v -> {
                // The index is read back from the tag because index changes across the loop and is
                // not effectively final, so the lambda cannot capture it.
                sCallBack.onCallBack((Integer) v.getTag());
                popupWindow.dismiss();
            });
        }
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // Shifts the window right by screen width / 3.3, for example 327 px on a 1080 px wide
        // screen.
        int xOffset = (int) (screenWidth / 3.3);
        popupWindow.showAsDropDown(anchorView, xOffset, 0);
    }
}
