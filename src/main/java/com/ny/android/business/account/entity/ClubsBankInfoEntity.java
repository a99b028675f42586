/*
 * Plain data holder for a bank card: bank name, card type and the card's tail digits.
 */
package com.ny.android.business.account.entity;

public class ClubsBankInfoEntity {

    public String bankName;
    public int cardType;
    public String tailNo;//尾号

}
