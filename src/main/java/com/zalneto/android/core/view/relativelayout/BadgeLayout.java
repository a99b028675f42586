/*
 * RelativeLayout that builds its own count badge: a red rounded TextView with white text, centered
 * in the layout and created hidden. setBadge writes the count and makes both the text and this
 * layout visible. hide() sets only this layout to GONE, so every child it holds disappears with
 * it.
 */
package com.zalneto.android.core.view.relativelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 未读数角标：setBadge(count) 显示数字，hide() 隐藏整个角标；初始不显示数字。
 */
public class BadgeLayout extends RelativeLayout {

    private final TextView badgeText;

    public BadgeLayout(Context context) {
        this(context, null);
    }

    public BadgeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        badgeText = new TextView(context);
        badgeText.setTextColor(Color.WHITE);
        badgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeText.setGravity(Gravity.CENTER);
        badgeText.setSingleLine(true);
        // A 16 dp minimum width and height keep a single digit round, and a corner radius of half
        // that size turns wider numbers into a pill.
        int minSize = (int) (16 * density);
        badgeText.setMinWidth(minSize);
        badgeText.setMinHeight(minSize);
        int padding = (int) (4 * density);
        badgeText.setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(minSize / 2f);
        badgeText.setBackground(background);
        // 未调用 setBadge 前不显示任何数字
        badgeText.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(badgeText, params);
    }

    /**
     * count is shown as given: 0 displays "0" and -1 displays "-1".
     */
    public void setBadge(int count) {
        badgeText.setText(String.valueOf(count));
        badgeText.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
