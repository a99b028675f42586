/*
 * Plain holder pairing a date string with a balance and several money amounts as doubles.
 */
package com.ny.android.business.club.entity;

public class ClubIncomeEntity {
    public String date;
    public double balance;
    public double totalMoney;
    public double tradeAmount;
    public double withdrawalMoney;
    public double drinkAmount;
}
