/*
 * Carries a single backData string, set once through the constructor.
 */
package com.ny.android.business.order.events;

public class GetCodeBillNotify {

    public String backData;

    public GetCodeBillNotify(String backData) {
        this.backData = backData;
    }
}
