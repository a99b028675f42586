/*
 * One-method callback carrying no value, usable as a lambda.
 */
package com.zalneto.android.core.base.callback;

/**
 * 无参数的通用回调。
 */
public interface SCallBackNoParams {
    void onCallBack();
}
