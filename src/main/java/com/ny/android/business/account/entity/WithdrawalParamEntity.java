/*
 * Plain data holder for a withdrawal request, carrying the amount and password as strings.
 */
package com.ny.android.business.account.entity;

public class WithdrawalParamEntity {
    public String amount;
    public String pwd;
}
