/*
 * Declares a single bind step for hooking up an implementer's views.
 */
package com.zalneto.android.core.base.inter;

/**
 * 绑定控件（ButterKnife）。
 */
public interface IButterKnife {
    void bind();
}
