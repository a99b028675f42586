package com.ny.android.business.manager.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 市. One row of the local region table; the columns are the ones CityTownEntity_Table reads and
 * writes, keyed by id.
 */
public class CityTownEntity extends BaseModel {
    public String id;
    public String name;
    public String code;
    public String parentCode;
}
