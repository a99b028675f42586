/*
 * Holds the base URLs of the club info, picture and price pages; each constant ends with an id
 * parameter, so callers append the club id.
 */
package com.ny.android.business.business.url;

import com.zalneto.android.core.base.config.AppConfig;

public class ClubUrl {
    //基本信息URL
    public static final String CLUB_BASIC_INFO = AppConfig.IP_STATIC + "HB/ClubApp/clubInfor.html?id=";
    //图片
    public static final String CLUB_IMAGE = AppConfig.IP_STATIC + "HB/ClubApp/clubPic.html?id=";
    //门店价格
    public static final String CLUB_PRICE = AppConfig.IP_M + "customer/clubPrice.html?clubId=";
}
