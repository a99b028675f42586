/*
 * Loads a JSON array of CityEntity from an asset file and returns it as a list. The three static
 * fields name the province, town and area asset files that callers pass in as cityFile.
 */
package com.ny.android.business.util;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.ny.android.business.manager.entity.CityEntity;
import com.zalneto.android.core.util.GsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CityUtil {
	/**
	 * These paths are relative to the app's assets folder.
	 */
	public static  String CITY_PROVINCE = "city/CityProvince.json";
	public static  String CITY_TOWN = "city/CityTown.json";
	public static  String CITY_AREA = "city/CityArea.json";
/**
 * 根据城市文件名获取城市实体list
 * @param context
 * @param cityFile 城市文件名
 * @return
 */
	public static ArrayList<CityEntity> getCityEntityList(Context context,String cityFile){
		ArrayList<CityEntity> list = new ArrayList<CityEntity>();
		InputStream inputStream = null;
		try {
			// If the file is missing or unreadable, the IOException is printed and the empty list
			// created above is returned instead of null.
			inputStream = context.getAssets().open(cityFile);
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			// The TypeToken supplies the generic ArrayList<CityEntity> type that Gson needs to
			// build each element as a CityEntity.
			list = GsonUtil.getGson().fromJson(inputStreamReader,
					new TypeToken<ArrayList<CityEntity>>() {
					}.getType());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed whether parsing succeeded or not; a failure to close is only
			// printed.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    return list;    	
    }
}
