/*
 * Opens the image picker screen in camera mode for a given output file path, without cropping. The
 * success callback does not travel in the intent. It is stored in a static field on
 * SelectImageActivity just before the activity starts, so only the most recent caller's callback
 * is kept.
 */
package com.ny.android.business.util;

import android.content.Context;
import android.content.Intent;

import com.ny.android.business.manager.activity.SelectImageActivity;

public class SelectImageUtils {
	public static SelectImageUtils instance;
	public static SelectImageUtils getInstance() {
		if(instance == null)
			instance = new SelectImageUtils();
		return instance;
	}
	
	public void openCamera(Context context,String path,SelectImageActivity.SelectImageSuccess mSelectImageSuccess) {
		selectImage(context,mSelectImageSuccess,SelectImageActivity.CAMERA, false, path);
	}
	
	
	/**
	 * 选择图片
	 */
	private void selectImage(Context context,SelectImageActivity.SelectImageSuccess mSelectImageSuccess,int type,boolean isCrop,String filePath) {
		SelectImageActivity.mSelectImageSuccess = mSelectImageSuccess;
		Intent intent = new Intent(context,SelectImageActivity.class);
		intent.putExtra("isCrop", isCrop);
		intent.putExtra("filePath", filePath);
		intent.putExtra(SelectImageActivity.pushTypeKey,type);
		context.startActivity(intent);
	}
	
}
