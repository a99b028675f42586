package com.ny.android.business.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 对toast的简单封装。
 * 复用同一个Toast实例显示消息。
 */
public class SToast {
	private static Toast toast;

	public static void showShort(Context context, CharSequence text) {
		// A null context or empty text shows nothing.
		if (context == null || TextUtils.isEmpty(text)) {
			return;
		}
		int duration = Toast.LENGTH_SHORT;
		// A single Toast is reused, so a new message replaces the one on screen. It keeps the
		// application context of the first context passed in.
		if(toast == null){
			toast = Toast.makeText(context.getApplicationContext(), text, duration);
			toast.setText(text);
		}else{
			toast.setText(text);
			toast.setDuration(duration);
		}
		toast.show();
	}
}
