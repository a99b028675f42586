package com.ny.android.business.manager.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 区. One row of the local region table; the columns are the ones CityAreaEntity_Table reads and
 * writes, keyed by id.
 */
public class CityAreaEntity extends BaseModel {
    public String id;
    public String name;
    public String code;
    public String parentCode;
}
