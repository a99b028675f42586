/*
 * Plain data holder for one withdrawal record; WithdrawalRecordAdapter reads every field,
 * switching its progress display on status.
 */
package com.ny.android.business.account.entity;

public class WithdrawalPaymentRecordEntity {

    public String id;
    public String applyTime;
    public String amountDesc;
    public String bankCardNo;
    public String bankName;
    public String completeDate;
    public String status;
}
