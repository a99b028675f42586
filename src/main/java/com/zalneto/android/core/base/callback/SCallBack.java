/*
 * One-method callback that hands a single value of type T to its receiver.
 */
package com.zalneto.android.core.base.callback;

/**
 * 带一个参数的通用回调。
 */
public interface SCallBack<T> {
    void onCallBack(T t);
}
