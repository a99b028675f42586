/*
 * Holds the fields of one parsed push payload: title, content, url, type and creation date.
 */
package com.ny.android.business.publics.entity;

public class GetuiEntity {
    public String title;
    public String content;
    public String url;
    public String type;  //ConfirmPayOrder 付款成功

    public String createDate;

}
