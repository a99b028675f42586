/*
 * Extends the core preference helper with clearUserInfo, which empties the user-info and club-info
 * private preference files; apply() writes the change asynchronously.
 */
package com.ny.android.business.util;

import android.content.Context;

public class SharedPreferenceUtil extends com.zalneto.android.core.util.SharedPreferenceUtil {

	/**
	 * 清除用户信息
	 */
	public static void clearUserInfo(Context context) {

		context.getSharedPreferences("k8_merchant_user_info", Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences("k8_merchant_club_info", Context.MODE_PRIVATE).edit().clear().apply();
	}
}
