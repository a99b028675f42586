/*
 * Saves CityAreaEntity rows by calling the entity's own save(). Reads area rows back with a DBFlow
 * select on the parentCode column, filtered against the given code. The whole class is reached
 * through one lazily created instance.
 */
package com.ny.android.business.manager.db.util;

import com.ny.android.business.manager.entity.CityAreaEntity;
import com.ny.android.business.manager.entity.CityAreaEntity_Table;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

/**
 * 区 保存，读取
 */
public class CityAreaDbUtil {

    private static CityAreaDbUtil instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static CityAreaDbUtil getInstance() {
        if (instance == null) {
            instance = new CityAreaDbUtil();
        }
        return instance;
    }

    /**
     * The entity must not be null, since save() is called on it directly.
     */
    public void saveCityArea(CityAreaEntity entity) {
        entity.save();
    }

    public List<CityAreaEntity> getCityAreas(String code) {
        return new Select()
                .from(CityAreaEntity.class)
                .where(CityAreaEntity_Table.parentCode.eq("parentCode").is(code))
                .queryList();
    }
}
