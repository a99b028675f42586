package com.ny.android.business.account.entity;

/**
 * Amounts are doubles, so totals may carry binary rounding.
 */
public class ClubsWithdrawState {

    public  long auditingCount;//待审核数量
    public  double auditingAmount;//待审核金额
    public  long remittanceCount;//待打款数量
    public  double remittanceAmount;//待打款金额
    public  long totalCount;//总数量
    public  double totalAmount;//总金额
}
