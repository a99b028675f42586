/*
 * Same status and message fields as SingleResult, with a fixed String value.
 */
package com.zalneto.android.core.base.resultjson;

/**
 * 接口返回，value 为字符串。
 */
public class SingleStringResult {
    public int status;
    public String message;
    public String value;
}
