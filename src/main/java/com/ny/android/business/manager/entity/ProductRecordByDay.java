/*
 * Plain holder for one product change record, filled by field assignment.
 */
package com.ny.android.business.manager.entity;

public class ProductRecordByDay {
    public String updateType;
    public double price;
    public String productName;
    public String operatorName;
}
