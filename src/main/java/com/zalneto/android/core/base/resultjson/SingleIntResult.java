/*
 * Same status and message fields as SingleResult, with a fixed int value.
 */
package com.zalneto.android.core.base.resultjson;

/**
 * 接口返回，value 为整数。
 */
public class SingleIntResult {
    public int status;
    public String message;
    public int value;
}
