/*
 * Saves CityTownEntity rows by calling the entity's own save(). Reads town rows back with a DBFlow
 * select on the parentCode column, filtered against the given code. The whole class is reached
 * through one lazily created instance.
 */
package com.ny.android.business.manager.db.util;

import com.ny.android.business.manager.entity.CityTownEntity;
import com.ny.android.business.manager.entity.CityTownEntity_Table;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

/**
 * 县 保存，读取
 */
public class CityTownDbUtil {

    private static CityTownDbUtil instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static CityTownDbUtil getInstance() {
        if (instance == null) {
            instance = new CityTownDbUtil();
        }
        return instance;
    }

    /**
     * The entity must not be null, since save() is called on it directly.
     */
    public void saveCityTown(CityTownEntity entity) {
        entity.save();
    }

    public List<CityTownEntity> getCityTowns(String code) {
        return new Select()
                .from(CityTownEntity.class)
                .where(CityTownEntity_Table.parentCode.eq("parentCode").is(code))
                .queryList();
    }
}
