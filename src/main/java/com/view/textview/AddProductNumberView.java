/*
 * Builds a minus button, a count and a plus button in code, and keeps one integer value between 0
 * and the lower of max and stock. Clicks on plus and minus go through add and subtract, which
 * change the value and then call changed to refresh the views and fire the callback. The setters
 * only refresh. refresh derives every visible state from value and limit, so it runs after each of
 * them changes.
 */
package com.view.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalneto.android.core.base.callback.SCallBack;

/**
 * 商品列表行里的数量选择: 未选(0)时只显示加号; 选中后显示减号和数量。
 * 数量在min到max之间, 且不超过库存(退货时为今日已售); 在min时再减回到0(取消选择)。
 * 每次点击改变数量后回调新数量。
 */
public class AddProductNumberView extends LinearLayout {
    private static final int ORANGE = Color.parseColor("#FF8A00");

    private TextView btnSubtract;
    private TextView textNumber;
    private TextView btnAdd;
    /**
     * The lowest nonzero count; the first add jumps straight to it.
     */
    private int min = 0;
    private int max = 99;
    private int value = 0;
    /**
     * 库存(退货时为今日已售), setProductStatue之前不限
     */
    private int stock = Integer.MAX_VALUE;
    private boolean isRefund;
    /**
     * Receives the new value after each click that changes it.
     */
    private SCallBack<Integer> sCallBack;

    public AddProductNumberView(Context context) {
        super(context);
        init(context);
    }

    public AddProductNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddProductNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Both round buttons are 26dp squares, so the oval background draws as a circle.
        int size = dp(26);
        btnSubtract = createButton(context, "-", false);
        btnSubtract.setContentDescription("减少");
        textNumber = new TextView(context);
        textNumber.setGravity(Gravity.CENTER);
        textNumber.setMinWidth(dp(32));
        textNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textNumber.setTextColor(Color.parseColor("#333333"));
        btnAdd = createButton(context, "+", true);
        btnAdd.setContentDescription("增加");
        addView(btnSubtract, new LayoutParams(size, size));
        addView(textNumber, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(btnAdd, new LayoutParams(size, size));
        btnAdd.setOnClickListener(v -> add());
        btnSubtract.setOnClickListener(v -> subtract());
        // Sets the initial state for value 0, with the minus button and count hidden.
        refresh();
    }

    private TextView createButton(Context context, String text, boolean fill) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // fill picks white on orange (plus) or orange on white (minus).
        button.setTextColor(fill ? Color.WHITE : ORANGE);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setStroke(dp(1), ORANGE);
        bg.setColor(fill ? ORANGE : Color.WHITE);
        button.setBackground(bg);
        return button;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setMin(int min) {
        this.min = min;
        refresh();
    }

    public void setMax(int max) {
        this.max = max;
        // Refreshes so the plus button fades or brightens against the new limit.
        refresh();
    }

    /**
     * @param stock    库存(退货时为今日已售数量), 数量不能超过它
     * @param isRefund 是否退货, 决定到上限时的提示
     */
    public void setProductStatue(int stock, boolean isRefund) {
        this.stock = stock;
        this.isRefund = isRefund;
        refresh();
    }

    /**
     * 显示已选数量(行复用时恢复), 不回调。
     */
    public void setSelectStatue(int count) {
        // Not clamped to min or the limit; the value is shown as given.
        value = count;
        refresh();
    }

    public void setOnValueChangeCallback(SCallBack<Integer> callBack) {
        this.sCallBack = callBack;
    }

    private int limit() {
        // With max 99 and stock 5 the limit is 5; before setProductStatue the stock is unbounded,
        // so max decides.
        return Math.min(max, stock);
    }

    private void add() {
        // At the limit the value stays the same and a toast is shown; its text depends only on
        // isRefund.
        if (value >= limit()) {
            Toast.makeText(getContext(), isRefund ? "不能超过今日已售数量" : "库存不足", Toast.LENGTH_SHORT).show();
            return;
        }
        // From below min the first tap jumps to min (with min 3, 0 becomes 3); otherwise the value
        // steps by one.
        value = value < min ? min : value + 1;
        changed();
    }

    private void subtract() {
        // Nothing to remove at 0.
        if (value <= 0) {
            return;
        }
        // 在最小值时再减即取消选择
        value = value <= min ? 0 : value - 1;
        changed();
    }

    private void changed() {
        // Refreshes first, so the views already show the new value when the callback runs.
        refresh();
        if (sCallBack != null) {
            sCallBack.onCallBack(value);
        }
    }

    private void refresh() {
        // INVISIBLE rather than GONE keeps the space, so the plus button does not shift when the
        // count appears.
        int visibility = value > 0 ? View.VISIBLE : View.INVISIBLE;
        btnSubtract.setVisibility(visibility);
        textNumber.setVisibility(visibility);
        textNumber.setText(String.valueOf(value));
        // Faded at the limit as a hint that add will refuse; the button stays clickable so the
        // toast can still show.
        btnAdd.setAlpha(value < limit() ? 1f : 0.4f);
    }
}
