/*
 * Fills the local province, city and district tables from the three region lists that CityUtil
 * reads, and does so only while the province table is empty. Provinces are copied first, then
 * cities and districts, each keeping its parent's code in parentCode. Each record is saved one at
 * a time through its table's singleton helper.
 */
package com.ny.android.business.manager.db.util;

import android.content.Context;

import com.ny.android.business.manager.entity.CityAreaEntity;
import com.ny.android.business.manager.entity.CityEntity;
import com.ny.android.business.manager.entity.CityProvinceEntity;
import com.ny.android.business.manager.entity.CityTownEntity;
import com.ny.android.business.util.CityUtil;

/**
 * 省市区 本地库的初始数据：库里还没有省份时，把 assets 中 CityUtil 的三个文件（省、市、区）存入本地库
 */
public class CityDbInitUtil {

    /**
     * Checks the province table before loading; call it before any code that queries the region
     * tables.
     */
    public static void initIfEmpty(Context context) {
        // Only provinces are checked, so city and district rows are loaded again only when the
        // province table is empty.
        if (!CityProvinceDbUtil.getInstance().getCityProvinces().isEmpty()) {
            return;
        }
        for (CityEntity city : CityUtil.getCityEntityList(context, CityUtil.CITY_PROVINCE)) {
            CityProvinceEntity entity = new CityProvinceEntity();
            entity.id = city.id;
            entity.name = city.name;
            entity.code = city.code;
            CityProvinceDbUtil.getInstance().saveCityProvince(entity);
        }
        // Cities and districts copy p_code into parentCode, which links a row to its province or
        // city by code.
        for (CityEntity city : CityUtil.getCityEntityList(context, CityUtil.CITY_TOWN)) {
            CityTownEntity entity = new CityTownEntity();
            entity.id = city.id;
            entity.name = city.name;
            entity.code = city.code;
            entity.parentCode = city.p_code;
            CityTownDbUtil.getInstance().saveCityTown(entity);
        }
        for (CityEntity city : CityUtil.getCityEntityList(context, CityUtil.CITY_AREA)) {
            CityAreaEntity entity = new CityAreaEntity();
            entity.id = city.id;
            entity.name = city.name;
            entity.code = city.code;
            entity.parentCode = city.p_code;
            CityAreaDbUtil.getInstance().saveCityArea(entity);
        }
    }
}
