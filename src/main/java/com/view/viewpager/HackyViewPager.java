/*
 * A ViewPager that refuses all paging while isLocked is set. During interception it catches
 * IllegalArgumentException from the base class and leaves the event with the child.
 */
package com.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 配合PhotoView使用的ViewPager: PhotoView缩放时多指事件会让ViewPager.onInterceptTouchEvent抛出
 * IllegalArgumentException(pointerIndex out of range), 这里把它吞掉。锁定时不翻页。
 */
public class HackyViewPager extends ViewPager {

    private boolean isLocked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLocked) {
            // Locked: never takes the gesture away from child views.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the event with the child, so the gesture goes on there.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A locked pager ignores its own touches too.
        return !isLocked && super.onTouchEvent(ev);
    }

    public boolean isLocked() {
        return isLocked;
    }
}
