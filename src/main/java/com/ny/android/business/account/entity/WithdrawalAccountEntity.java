package com.ny.android.business.account.entity;

/**
 * Withdrawal account details. type and auditStatus are raw int codes not interpreted here.
 */
public class WithdrawalAccountEntity {

    public int type;//账户类型
    public String cardNo;//卡号
    public String cardHolder;//持卡人
    public String bankName;//银行名称
    public String clubId;
    public String staffId;//员工ID
    public String bankBranchName;//支行名称
    public int auditStatus;
    public String auditRemark;
    public String identityCardNo;//身份证号
    public String frontImgUrl;//正面照片地址
    public String backImgUrl;//反面照片地址

}
