/*
 * Runs per-View countdowns on the main looper. until cancels any timer already held for the view,
 * records the new Timer in a weak map, registers it as the view's attach-state listener and posts
 * it at once. Each run works out the time left from elapsedRealtime and then does one of two
 * things: it reports onTick and reposts itself, or it drops itself from the map and reports
 * onFinish. Detaching the view removes its pending runs, and reattaching restarts only the timer
 * still mapped to that view.
 */
package io.github.quatenex.countdown;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.WeakHashMap;

/**
 * 按View管理的倒计时: 每个View最多一个计时, 在主线程按间隔回调onTick, 到点回调一次onFinish。
 * 时间用SystemClock.elapsedRealtime()(开机后的毫秒数, 不受改系统时间影响)。
 */
public class CountDownTimers {

    public interface OnCountDownListener {
        /**
         * @param millisUntilFinished 距结束的毫秒数(大于0)
         */
        void onTick(View view, long millisUntilFinished);

        void onFinish(View view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 正在走的计时, 按View; 弱引用, View被回收后它的计时也就不再持有
     */
    private final WeakHashMap<View, Timer> timers = new WeakHashMap<>();

    /**
     * 给view开始倒计时到endElapsedRealtime, 先立即回调一次, 之后每interval毫秒一次。
     * 同一个view上原有的计时被取消。
     */
    void until(View view, long endElapsedRealtime, long interval, OnCountDownListener listener) {
        // Cancelling first drops the old timer's queued run and its attach listener; without it
        // two timers would tick the same view.
        cancel(view);
        Timer timer = new Timer(view, endElapsedRealtime, interval, listener);
        timers.put(view, timer);
        view.addOnAttachStateChangeListener(timer);
        handler.post(timer);
    }

    void cancel(View view) {
        Timer old = timers.remove(view);
        if (old != null) {
            old.view.removeOnAttachStateChangeListener(old);
            handler.removeCallbacks(old);
        }
    }

    private class Timer implements Runnable, View.OnAttachStateChangeListener {
        private final View view;
        private final long end;
        private final long interval;
        private final OnCountDownListener listener;

        Timer(View view, long end, long interval, OnCountDownListener listener) {
            this.view = view;
            this.end = end;
            this.interval = interval;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Example: end 10000 and now 9400 give left 600, so with interval 1000 the repost
            // waits 600 ms and the next run sees left <= 0 and finishes.
            long left = end - SystemClock.elapsedRealtime();
            if (left <= 0) {
                // The entry is removed before onFinish, so a listener that calls until again for
                // the same view keeps its new timer in the map.
                timers.remove(view);
                listener.onFinish(view);
                return;
            }
            listener.onTick(view, left);
            // 不足一个间隔时在结束时刻再来, 那次回调onFinish
            handler.postDelayed(this, Math.min(interval, left));
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // 重新显示时继续走(计时仍是当前的才继续)
            if (timers.get(v) == this) {
                // Any run already queued is removed first, so a reattach never leaves two runs of
                // this timer pending.
                handler.removeCallbacks(this);
                handler.post(this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            handler.removeCallbacks(this);
        }
    }
}
