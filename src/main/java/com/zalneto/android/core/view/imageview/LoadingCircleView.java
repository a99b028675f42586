/*
 * Spinner that animates itself. Each onDraw draws a round-capped arc inside the largest square
 * that fits the padded area, then, while the view is visible and attached, advances the start
 * angle and schedules the next frame about 16 ms later.
 */
package com.zalneto.android.core.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片加载中的转圈视图：可见时绘制一段不断旋转的圆弧。
 */
public class LoadingCircleView extends View {

    private static final int SWEEP_ANGLE = 270;
    private static final int STEP_ANGLE = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Start of the arc in degrees, kept between 0 and 359; at 8 degrees per frame a full turn
     * takes 45 frames, about 0.72 s.
     */
    private int startAngle;

    public LoadingCircleView(Context context) {
        this(context, null);
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        // A 3 dp stroke converted to px.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // The stroke is subtracted because half of it is drawn outside the oval on each side; a
        // 100×60 view with no padding and a 3 px stroke gives a 57 px circle.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) {
            return;
        }
        // Centers the square in the padded area: in that example, left = (100 − 57) / 2 = 21.5 and
        // top = 1.5.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, startAngle, SWEEP_ANGLE, false, paint);
        // 仅在显示时继续转动，隐藏后不再重绘
        if (getVisibility() == VISIBLE && getWindowToken() != null) {
            startAngle = (startAngle + STEP_ANGLE) % 360;
            // Each frame posts the next one; once the view is hidden or detached, no new frame is
            // posted and the arc stops turning.
            postInvalidateDelayed(16);
        }
    }
}
