package com.ny.android.business.setting.entity;

/**
 * 不支持预约的日期以及原因
 */
public class UnsupportReserveDateEntity {
    //预约日期
    public String date;
    //不接受预约的原因
    public String reason;
}
