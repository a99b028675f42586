/*
 * Adds lazy loading on top of the list fragment with two flags. isFirstVisible turns false after
 * the first visible dispatch. isFragmentVisible records the last state that was reported.
 * Visibility hints that arrive before the view exists are held back, and onViewCreated dispatches
 * the current hint once the view is in place.
 */
package com.ny.android.business.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 懒加载列表 Fragment（用于 ViewPager）：创建视图时不自动刷新，
 * 第一次对用户可见时回调 onFragmentFirstVisible()（默认下拉刷新一次），
 * 每次可见性变化回调 onFragmentVisibleChange(boolean)。
 * 列表部分与 BaseRecyclerFragment 相同（请求码 24 刷新，48 加载更多）。
 */
public abstract class BaseLazyFragment<T> extends BaseRecyclerFragment<T> {

    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    @Override
    public void initData() {
        // 不调用 super：数据在第一次可见时才加载
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图创建前的可见性变化留到 onViewCreated 处理
        if (rootView == null) {
            return;
        }
        // For example, swiping to this page calls dispatchVisible(true), which refreshes the first
        // time; swiping away calls dispatchVisible(false).
        dispatchVisible(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    /**
     * A hidden event is reported only if the fragment was last reported visible, so repeated false
     * hints produce one call at most.
     */
    private void dispatchVisible(boolean visible) {
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onDestroyView() {
        // This is reset so that a rebuilt view reports visible again. isFirstVisible stays false,
        // so the first-visible refresh does not happen a second time.
        isFragmentVisible = false;
        super.onDestroyView();
    }

    /**
     * 可见性变化：isVisible 为 true 表示对用户可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * 第一次对用户可见，默认刷新列表
     */
    protected void onFragmentFirstVisible() {
        // At this point the view exists, because dispatch only runs once rootView or onViewCreated
        // is in place.
        refresh();
    }
}
