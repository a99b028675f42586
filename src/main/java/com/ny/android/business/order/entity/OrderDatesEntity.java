/*
 * Holds one day's order summary: its date string, order count, drink amount and total amount.
 */
package com.ny.android.business.order.entity;

public class OrderDatesEntity {
    public String date;              /*2008-08-08*/
    public int orderCount;           /*count*/
    public double drinkAmount;       /*饮品钱*/
    public double amount;            /*总钱*/
}
