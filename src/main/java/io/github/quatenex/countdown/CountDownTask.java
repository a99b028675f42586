package io.github.quatenex.countdown;

import android.os.SystemClock;
import android.view.View;

/**
 * 倒计时任务: 一个页面建一个(create), 用until给各个View挂倒计时。
 */
public class CountDownTask {

    private final CountDownTimers timers = new CountDownTimers();

    private CountDownTask() {
    }

    public static CountDownTask create() {
        return new CountDownTask();
    }

    /**
     * 倒计时用的时钟, until的结束时间要按它算: elapsedRealtime() + 剩余毫秒。
     */
    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * @param view               回调里带回的View, 同一View再调用会替换原来的倒计时
     * @param endElapsedRealtime 结束时刻(elapsedRealtime时钟)
     * @param interval           onTick的间隔毫秒
     */
    public void until(View view, long endElapsedRealtime, long interval, CountDownTimers.OnCountDownListener listener) {
        timers.until(view, endElapsedRealtime, interval, listener);
    }
}
