/*
 * Scrolls the wheel by a fixed pixel offset in steps, one per run. Each step moves a tenth of the
 * distance left, and at least one pixel in its direction. Once one pixel or less remains, the task
 * stops and the wheel reports its selected item.
 */
package com.view.pickview.lib;

import java.util.TimerTask;

/**
 * @说明:平滑滚动
 */
final class SmoothScrollTimerTask extends TimerTask {
    int offset;
    int realTotalOffset;
    int realOffset;
    final WheelView loopView;

    SmoothScrollTimerTask(WheelView loopView, int offset) {
        this.loopView = loopView;
        this.offset = offset;
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    @Override
    public final void run() {
        // Integer.MAX_VALUE marks the first run, when the remaining distance is taken from offset.
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        //把要滚动的范围细分成10小份,按10小份单位来重绘
        realOffset = (int) ((float) realTotalOffset * 0.1F);

        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }

        // For offset 35 the steps are 3, 3, 2, 2 and so on, then 1s until 1 is left. That last
        // pixel is not applied, and a non-looping wheel is pinned to its first or last item before
        // selection.
        if (Math.abs(realTotalOffset) <= 1) {
            if (!loopView.isLoop) {
                float itemHeight = loopView.maxTextHeight * 2.5f;
                if (loopView.totalScrollY <= (int) (-loopView.initPosition * itemHeight)) {
                    loopView.totalScrollY = (int) (-loopView.initPosition * itemHeight);
                    loopView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);
                } else if (loopView.totalScrollY >= (int) ((loopView.getItemsCount() - 1
                        - loopView.initPosition) * itemHeight)) {
                    loopView.totalScrollY = (int) ((loopView.getItemsCount() - 1 - loopView
                            .initPosition) * itemHeight);
                    loopView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);
                }
            }
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(WheelView.MSG_ITEM_SELECTED);
        } else {
            loopView.totalScrollY = loopView.totalScrollY + realOffset;
            loopView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);
            realTotalOffset = realTotalOffset - realOffset;
        }
    }
}
