/*
 * Same status and message fields as SingleResult, with a fixed double value.
 */
package com.zalneto.android.core.base.resultjson;

/**
 * 接口返回，value 为小数。
 */
public class SingleDoubleResult {
    public int status;
    public String message;
    public double value;
}
