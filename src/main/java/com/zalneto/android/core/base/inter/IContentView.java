package com.zalneto.android.core.base.inter;

/**
 * 界面布局。
 */
public interface IContentView {
    /**
     * @return 布局资源 id
     */
    int getContentViewId();
}
