/*
 * Plain data holder for an account message: title, display text, type, link and creation date.
 */
package com.ny.android.business.account.entity;

public class AccountMsgEntity {

    public String title;

    public String displayText;

    public String type;

    public String url;

    public String createDate;

}
