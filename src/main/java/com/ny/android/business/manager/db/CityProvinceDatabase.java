/*
 * Declares an empty public class with no fields or methods.
 */
package com.ny.android.business.manager.db;

public class CityProvinceDatabase {
}
