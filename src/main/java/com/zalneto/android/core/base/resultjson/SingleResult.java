/*
 * Public-field response holder. Parse it with a TypeToken so value gets type T.
 */
package com.zalneto.android.core.base.resultjson;

/**
 * 接口返回：status（0 成功），message，value。
 */
public class SingleResult<T> {
    public int status;
    public String message;
    public T value;
}
