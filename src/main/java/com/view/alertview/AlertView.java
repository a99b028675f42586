/*
 * Builds an alert panel entirely in code and lays it over the host Activity's content view, on top
 * of a dimming shade. The constructor assembles the title, the message, an extension container and
 * a button bar. Each button reports its position to the listener and then starts the exit
 * animation. show attaches the shade, and dismiss removes it one frame after the exit animation
 * ends. The isShowing and isDismissing flags make repeated show calls, repeated taps and
 * overlapping dismissals do nothing.
 */
package com.view.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.alertview.OnItemClickListener;
import com.zalneto.android.core.util.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 居中的提示框, 盖在Activity内容之上: 标题、内容、可加的自定义View和一组按钮。
 * 按钮的position: destructive依次从0开始, others接着往后; cancel为-1(CANCELPOSITION)。
 * 点任一按钮先回调onItemClick再关闭。
 */
public class AlertView {
    public enum Style {
        Alert
    }

    /**
     * Reported for the cancel button, so it never collides with the 0-based positions of the other
     * buttons.
     */
    private static final int CANCELPOSITION = -1;
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_DESTRUCTIVE = Color.parseColor("#FF3B30");
    private static final int COLOR_OTHERS = Color.parseColor("#007AFF");
    private static final int COLOR_LINE = Color.parseColor("#DDDDDD");

    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final LinearLayout extContainer;
    private boolean isShowing;
    /**
     * True from the start of the exit animation until removal; while it is set, button taps and
     * further dismiss calls do nothing.
     */
    private boolean isDismissing;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // The context must be an Activity or this cast fails; the alert is attached to the
        // android.R.id.content frame.
        decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        rootView = new FrameLayout(context);
        // A translucent shade fills the content view; because it is clickable, it consumes taps so
        // the views underneath never receive them.
        rootView.setBackgroundColor(Color.parseColor("#60000000"));
        rootView.setClickable(true);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // Clickable so that taps on the panel itself stop here and never reach the shade's
        // listener, which dismisses the alert when it is cancelable.
        contentContainer.setClickable(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        contentContainer.setBackground(bg);
        // Panel width is the screen width less 60 dp, capped at 300 dp; at density 1.5 on a 480 px
        // wide screen that is min(480 - 90, 450) = 390 px.
        int width = Math.min(context.getResources().getDisplayMetrics().widthPixels - dp(60), dp(300));
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        if (title != null) {
            TextView tvTitle = createText(title, 17, COLOR_TEXT);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setPadding(dp(15), dp(18), dp(15), msg != null ? dp(6) : dp(15));
            contentContainer.addView(tvTitle);
        }
        if (msg != null) {
            TextView tvMsg = createText(msg, 14, COLOR_TEXT);
            // 消息可带 html, 如名称外的 <font color=…>
            tvMsg.setText(HtmlUtil.getTextFromHtml(msg));
            // With a title above, the top padding is zero because the title's bottom padding
            // already supplies the gap.
            tvMsg.setPadding(dp(15), title != null ? 0 : dp(18), dp(15), dp(15));
            contentContainer.addView(tvMsg);
        }
        // Added before the button bar, so views passed to addExtView, even after construction,
        // appear between the message and the buttons.
        extContainer = new LinearLayout(context);
        extContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(extContainer);

        // 按钮: cancel(若有)在最前, 之后destructive和others; 不超过两个横排, 否则竖排
        List<TextView> buttons = new ArrayList<>();
        if (cancel != null) {
            TextView tvCancel = createButton(cancel, COLOR_OTHERS, CANCELPOSITION);
            tvCancel.setTypeface(Typeface.DEFAULT_BOLD);
            buttons.add(tvCancel);
        }
        // One counter runs through destructive and then others: destructive {"Delete"} with others
        // {"Save", "Copy"} gives Delete 0, Save 1, Copy 2, while cancel stays -1.
        int position = 0;
        if (destructive != null) {
            for (String s : destructive) {
                buttons.add(createButton(s, COLOR_DESTRUCTIVE, position++));
            }
        }
        if (others != null) {
            for (String s : others) {
                buttons.add(createButton(s, COLOR_OTHERS, position++));
            }
        }
        boolean horizontal = buttons.size() <= 2;
        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int i = 0; i < buttons.size(); i++) {
            if (horizontal) {
                if (i > 0) {
                    View line = new View(context);
                    line.setBackgroundColor(COLOR_LINE);
                    buttonBar.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // Zero width with weight 1 splits the row equally among the buttons after the 1 px
                // dividers take their own width.
                buttonBar.addView(buttons.get(i), new LinearLayout.LayoutParams(0, dp(45), 1));
            } else {
                if (i > 0) {
                    addHorizontalLine(buttonBar);
                }
                buttonBar.addView(buttons.get(i), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
            }
        }
        if (!buttons.isEmpty()) {
            addHorizontalLine(contentContainer);
            contentContainer.addView(buttonBar);
        }
    }

    private void addHorizontalLine(LinearLayout parent) {
        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        parent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private TextView createText(String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private TextView createButton(String text, int color, final int position) {
        TextView tv = createText(text, 16, color);
        tv.setOnClickListener(v -> {
            // Taps during the exit animation are dropped, so a double tap calls the listener only
            // once.
            if (isDismissing) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(AlertView.this, position);
            }
            dismiss();
        });
        return tv;
    }

    private int dp(int dp) {
        // Converts dp to pixels and truncates; dp(8) at density 2.75 gives 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 在内容和按钮之间加入自定义View
     */
    public AlertView addExtView(View extView) {
        extContainer.addView(extView);
        return this;
    }

    /**
     * @param isCancelable 能否点框外的阴影关闭
     */
    public AlertView setCancelable(boolean isCancelable) {
        // A cancelable alert gets a shade listener that dismisses it; otherwise the listener is
        // cleared.
        rootView.setOnClickListener(isCancelable ? v -> dismiss() : null);
        // Set again so the shade still swallows taps when no listener is set.
        rootView.setClickable(true);
        return this;
    }

    public void show() {
        // A second show would add a view that already has a parent, which ViewGroup.addView
        // rejects with an exception, so the call is skipped.
        if (isShowing) {
            return;
        }
        isShowing = true;
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context, AlertAnimateUtil.getAnimationResource(Gravity.CENTER, true)));
    }

    private void dismiss() {
        // Ignored when the alert is not shown or is already leaving.
        if (isDismissing || !isShowing) {
            return;
        }
        isDismissing = true;
        Animation out = AnimationUtils.loadAnimation(context, AlertAnimateUtil.getAnimationResource(Gravity.CENTER, false));
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画回调中不能直接移除View, 放到下一帧
                decorView.post(() -> {
                    decorView.removeView(rootView);
                    // Both flags reset only once the view is gone, so a new show() cannot add
                    // rootView while it is still attached.
                    isShowing = false;
                    isDismissing = false;
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(out);
    }
}
