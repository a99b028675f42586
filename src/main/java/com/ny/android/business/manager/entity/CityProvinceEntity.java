package com.ny.android.business.manager.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 省. One row of the local region table; the columns are the ones CityProvinceEntity_Table reads and
 * writes, keyed by id.
 */
public class CityProvinceEntity extends BaseModel {
    public String id;
    public String name;
    public String code;
}
