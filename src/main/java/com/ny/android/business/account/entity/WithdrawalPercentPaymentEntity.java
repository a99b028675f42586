/*
 * Plain data holder for a payment line; amount is a boxed Double and so may be null.
 */
package com.ny.android.business.account.entity;

public class WithdrawalPercentPaymentEntity {

    public int type;
    public String remark;
    public String amountText;
    public String createDate;
    public String createDateText;
    public Double amount;
    public String remarkText;
}
