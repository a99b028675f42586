/*
 * Drives one fling of the wheel, one step per run: each run moves totalScrollY by a hundredth of
 * the current velocity and then slows it by 20. Once the velocity is 20 or less, the task cancels
 * the scroll and asks the wheel to snap smoothly. Each step changes the wheel's fields and leaves
 * the redraw to loopView.handler.
 */
package com.view.pickview.lib;

import java.util.TimerTask;

/**
 * @说明:惯性滚动
 */
final class InertiaTimerTask extends TimerTask {

    final float    velocityY;
    final WheelView loopView;
    /**
     * Integer.MAX_VALUE marks that the first run has not yet taken velocityY, clamped to ±2000.
     * For example, 3000 becomes 2000 and moves 20 px on the first tick.
     */
    float           currentVelocity = Integer.MAX_VALUE;

    InertiaTimerTask(WheelView loopView, float velocityY) {
        super();
        this.loopView = loopView;
        this.velocityY = velocityY;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(WheelView.MSG_SMOOTH_SCROLL);
            return;
        }
        int i = (int) (((float) 10 * currentVelocity) / 1000F);
        loopView.totalScrollY -= i;
        if (!loopView.isLoop) {
            float itemHeight = loopView.maxTextHeight * 2.5F;
            if (loopView.totalScrollY <= (int) ((float) (-loopView.initPosition) * itemHeight)) {
                // Past either end of a non-looping wheel, the scroll is pinned and the velocity
                // set to ±40, which the step below cuts to ±20, so the next run ends the fling.
                currentVelocity = 40F;
                loopView.totalScrollY = (int) ((float) (-loopView.initPosition) * itemHeight);
            } else if (loopView.totalScrollY >= (int) ((float) (loopView
                    .getItemsCount() - 1 - loopView.initPosition) * itemHeight)) {
                loopView.totalScrollY = (int) ((float) (loopView
                        .getItemsCount() - 1 - loopView.initPosition) * itemHeight);
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        loopView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
