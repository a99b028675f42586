/*
 * Plain holder of id, name, code and p_code strings.
 */
package com.ny.android.business.manager.entity;

/**
 * 省市区县
 */
public class CityEntity {

    public String id;
    public String name;
    public String code;
    public String p_code;

}
