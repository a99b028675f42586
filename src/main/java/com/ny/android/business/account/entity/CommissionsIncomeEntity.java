/*
 * Plain data holder pairing a commissions amount with its creation date string.
 */
package com.ny.android.business.account.entity;

public class CommissionsIncomeEntity {

    public double commissions;

    public String createDate;
}
