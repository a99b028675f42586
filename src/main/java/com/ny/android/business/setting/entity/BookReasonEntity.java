/*
 * Plain field holder for one selectable reason, with an id, its text and an int check flag.
 */
package com.ny.android.business.setting.entity;

/**
 * 关闭预约原因
 */
public class BookReasonEntity {

    public int id;

    public String reason;

    public int isCheck;
}
