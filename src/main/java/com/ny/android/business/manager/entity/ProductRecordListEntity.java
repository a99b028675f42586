/*
 * Groups a date's product change records under a date and payment description.
 */
package com.ny.android.business.manager.entity;

import java.util.ArrayList;

public class ProductRecordListEntity {
    public String date;
    public String payDesc;
    public ArrayList<ProductRecordByDay> clubProductFlow;
}
