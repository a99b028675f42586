/*
 * Saves CityProvinceEntity rows by calling the entity's own save(). Reads every province row back
 * through a DBFlow select, using one lazily created instance.
 */
package com.ny.android.business.manager.db.util;

import com.ny.android.business.manager.entity.CityProvinceEntity;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

/**
 * 省 保存，读取
 */
public class CityProvinceDbUtil {

    private static CityProvinceDbUtil instance;

    /**
     * Creates the instance on the first call and reuses it afterwards.
     */
    public static CityProvinceDbUtil getInstance() {
        if (instance == null) {
            instance = new CityProvinceDbUtil();
        }
        return instance;
    }

    public void saveCityProvince(CityProvinceEntity entity) {
        entity.save();
    }

    /**
     * There is no where clause, so every row of the province table is returned.
     */
    public List<CityProvinceEntity> getCityProvinces() {
        return new Select()
                .from(CityProvinceEntity.class)
                .queryList();
    }
}
