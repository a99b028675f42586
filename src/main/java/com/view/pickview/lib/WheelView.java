/*
 * Draws a vertical wheel of adapter items on a Canvas and turns touch into a pixel offset. Rows
 * are laid out from initPosition, shifted by totalScrollY. Dragging changes that offset directly,
 * while flings and the snap to a row run as tasks on one scheduler thread shared by all wheels.
 * The handler brings work back to the main looper: repaint, snap, then report the settled item to
 * the listener. setAdapter and setCurrentItem cancel any running task and zero the offset, so the
 * position is then initPosition alone.
 */
package com.view.pickview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.view.pickview.adapter.WheelAdapter;
import com.view.pickview.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * @说明:滚轮选择控件。
 * 行高 = maxTextHeight * 2.5; totalScrollY是从initPosition起滚过的像素(向上为正),
 * 当前项 = initPosition + totalScrollY / 行高(四舍五入; 循环时取模)。
 * 惯性滚动(InertiaTimerTask)和对齐(SmoothScrollTimerTask)在定时线程里改totalScrollY,
 * 再通过handler回主线程: 1000重绘, 2000惯性结束后对齐, 3000对齐结束后回调选中项。
 */
public class WheelView extends View {
    /**
     * Message codes for handler; package-private, so other classes in this package can post them.
     */
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SMOOTH_SCROLL = 2000;
    static final int MSG_ITEM_SELECTED = 3000;

    /**
     * Row height is this multiple of the text height; a 20px text height gives 50px rows.
     */
    private static final float LINE_SPACING_MULTIPLIER = 2.5F;
    /**
     * Rows that fit in the measured height; onDraw paints one extra row above and below.
     */
    private static final int ITEMS_VISIBLE = 7;
    private static final int COLOR_CENTER = Color.parseColor("#333333");
    private static final int COLOR_OUTER = Color.parseColor("#AAAAAA");
    private static final int COLOR_DIVIDER = Color.parseColor("#DDDDDD");

    /**
     * Runs on the main looper whichever thread sends the message, so invalidate and the listener
     * callback happen on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    // Snaps to the nearest row from wherever scrolling stopped, with no extra
                    // offset.
                    smoothScroll(0);
                    break;
                case MSG_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 所有滚轮共用的滚动定时线程(守护线程, 不阻止进程退出)
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        // A single thread serves every wheel, so tasks from several wheels run one after another,
        // not in parallel.
        Thread thread = new Thread(runnable, "WheelView");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The task currently driving this wheel; scrollBy and smoothScroll cancel it before scheduling
     * a new one.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint();

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Height of one text line in pixels, from the font metrics; all row geometry scales from it.
     */
    float maxTextHeight;
    /**
     * Pixels scrolled from initPosition, positive when the content moves up; volatile because it
     * is shared with the scheduler thread.
     */
    volatile int totalScrollY;
    /**
     * The row that sits in the center when totalScrollY is 0.
     */
    int initPosition;
    /**
     * Cyclic by default: indices wrap instead of stopping at the ends.
     */
    boolean isLoop = true;

    private float previousY;
    /**
     * Set by onFling during the current event, so ACTION_UP can skip the snap that the fling will
     * handle.
     */
    private boolean flinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only the vertical velocity drives the inertia task.
                flinging = true;
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        paintOuterText.setColor(COLOR_OUTER);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(COLOR_CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setColor(COLOR_DIVIDER);
        // Sets the default size and derives maxTextHeight before the first measure.
        setTextSize(17);
    }

    /**
     * @param size 字号(sp)
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // Descent minus ascent is the full line height, since ascent is negative.
        maxTextHeight = fm.descent - fm.ascent;
        // Falls back to the pixel size if the metrics give no height, which keeps row height
        // positive for the divisions below.
        if (maxTextHeight <= 0) {
            maxTextHeight = px;
        }
        // Row height changes the measured height, so a new layout is needed, not just a redraw.
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setAdapter(WheelAdapter adapter) {
        // Stops any scroll still running for the old data before the new adapter is used.
        cancelFuture();
        this.adapter = adapter;
        // Every new adapter starts at item 0; to show another item, call setCurrentItem
        // afterwards.
        initPosition = 0;
        totalScrollY = 0;
        invalidate();
    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        cancelFuture();
        int count = getItemsCount();
        // Clamps to the current adapter, so it must come after setAdapter: with 4 items, 9 becomes
        // 3 and -2 becomes 0; with no items the result is 0.
        initPosition = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        totalScrollY = 0;
        invalidate();
    }

    /**
     * 当前停在中间的项, 没有数据时为0
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // totalScrollY / itemHeight() is a float division rounded to the nearest row: initPosition
        // 2 with 130px scrolled on 50px rows gives round(2.6) = 3, so index 5.
        int index = initPosition + Math.round(totalScrollY / itemHeight());
        if (isLoop) {
            // The double modulo keeps negatives in range: with 4 items, 5 gives 1 and -1 gives 3.
            index = ((index % count) + count) % count;
        } else {
            // Non-cyclic wheels stop at the first and last item.
            index = Math.max(0, Math.min(index, count - 1));
        }
        return index;
    }

    int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    private float itemHeight() {
        return maxTextHeight * LINE_SPACING_MULTIPLIER;
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) may interrupt the task if it is running on the scheduler thread at that
            // moment.
            future.cancel(true);
            future = null;
        }
    }

    private void scrollBy(float velocityY) {
        cancelFuture();
        // Runs the inertia task at once, then again 5 ms after each run ends, until it is
        // cancelled.
        future = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * 滚到离totalScrollY + extra最近的一项上
     */
    private void smoothScroll(float extra) {
        cancelFuture();
        float itemHeight = itemHeight();
        // Rounds to the nearest row boundary: 70px scrolled on 50px rows gives 1 step and an
        // offset of -20px back.
        int steps = Math.round((totalScrollY + extra) / itemHeight);
        if (!isLoop) {
            // Keeps the target between the first item (-initPosition steps) and the last item.
            steps = Math.max(-initPosition, Math.min(steps, getItemsCount() - 1 - initPosition));
        }
        // The pixels still to travel, passed to the smooth-scroll task, which runs every 10 ms.
        int offset = (int) (steps * itemHeight - totalScrollY);
        future = executor.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    private void onItemSelected() {
        if (onItemSelectedListener != null) {
            // Reports the settled index after wrapping or clamping.
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall; resolveSize lets an EXACTLY or AT_MOST height spec override this.
        int height = (int) (itemHeight() * ITEMS_VISIBLE);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // Splits the offset into whole rows and a remainder. Floor keeps the remainder in [0,
        // itemHeight) for negative offsets too: -70px on 50px rows gives -2 rows and 30px.
        int scrolledItems = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - scrolledItems * itemHeight;
        int centerIndex = initPosition + scrolledItems;
        // Four rows on each side, one more than fit, so a row scrolling in is drawn before it
        // reaches the edge.
        int half = ITEMS_VISIBLE / 2 + 1;
        float x = getWidth() / 2f;
        for (int i = -half; i <= half; i++) {
            int index = centerIndex + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // Non-cyclic wheels leave the slots before the first item and after the last item
                // blank.
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Only the row whose center lies within half a row of the middle uses the dark paint.
            // In the -70px example, row i = 1 at +20px is that row, matching round(-1.4) = -1 in
            // getCurrentItem.
            boolean isCenter = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = isCenter ? paintCenterText : paintOuterText;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the average of ascent and descent centers the glyphs vertically on y.
            canvas.drawText(getContentText(adapter.getItem(index)), x, y - (fm.ascent + fm.descent) / 2, paint);
        }
        // Two dividers mark the band of the center row.
        float firstLineY = centerY - itemHeight / 2;
        float secondLineY = centerY + itemHeight / 2;
        canvas.drawLine(0, firstLineY, getWidth(), firstLineY, paintIndicator);
        canvas.drawLine(0, secondLineY, getWidth(), secondLineY, paintIndicator);
    }

    private String getContentText(Object item) {
        return item == null ? "" : item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes touches without effect when there is nothing to scroll.
        if (getItemsCount() == 0) {
            return true;
        }
        // Reset before the detector runs, so flinging is true only if this very event completed a
        // fling.
        flinging = false;
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy and scrolls the content up; raw screen
                // coordinates keep dy correct even if the view itself moves.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    float itemHeight = itemHeight();
                    int top = (int) (-initPosition * itemHeight);
                    int bottom = (int) ((getItemsCount() - 1 - initPosition) * itemHeight);
                    // Stops the drag at the first and last item, the same bounds smoothScroll
                    // uses.
                    totalScrollY = Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fling has already started inertia; otherwise snap from where the finger left.
                if (!flinging) {
                    float extra = 0;
                    // Less than 120 ms between down and up counts as a tap. The offset from the
                    // view's middle is added to the target, so tapping 60px below center on 50px
                    // rows from rest gives round(1.2) = 1 row down.
                    if (event.getAction() == MotionEvent.ACTION_UP && event.getEventTime() - event.getDownTime() < 120) {
                        // 轻点: 把点中的那一项滚到中间
                        extra = event.getY() - getHeight() / 2f;
                    }
                    smoothScroll(extra);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the scheduler thread from driving a view that is no longer in a window.
        cancelFuture();
    }
}
