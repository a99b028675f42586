/*
 * Starts the app's activities with the extras they read: a web page by url and title, an image
 * viewer over a list of URLs opened at a start position, and the login screen after logout. It
 * extends the core ActivityUtil, whose startActivity the relogin path uses.
 */
package com.ny.android.business.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ny.android.business.R;
import com.ny.android.business.login.activity.LoginActivity;
import com.ny.android.business.publics.activity.PublicWebViewActivity;
import com.ny.android.business.publics.activity.ZoomImageViewActivity;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class ActivityUtil extends com.zalneto.android.core.util.ActivityUtil {
	public static void startWebActivity(Context context, String url, String title) {
		Intent intent = new Intent(context, PublicWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/**
	 * context must be an Activity because of the cast for the zoom transition, and position
	 * indexes into list.
	 */
	public static void startZoomPicActivity(Context context, ArrayList<String> list, int position) {
		Intent in = new Intent();
		in.putExtra("position", position);
		in.putStringArrayListExtra("urls", list);
		in.setClass(context, ZoomImageViewActivity.class);
		// overridePendingTransition is called right after startActivity so the zoom animations
		// apply to this launch.
		context.startActivity(in);
		((Activity)context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	public static void startZoomPicActivity(Context context, String url) {
    	// Wraps one URL as a one-item list shown from index 0; if NullUtil.isNotNull rejects url,
    	// nothing opens.
    	if (NullUtil.isNotNull(url)) {
    		ArrayList<String> list = new ArrayList<String>(1);
    		list.add(url);
    		startZoomPicActivity(context, list, 0);
    	}
	}

	public static void startReLoginActivity(Context context) {
		// Logout runs before the login screen starts, so the user is already logged out when it
		// appears.
		UserUtil.logout(context);
		startActivity(context, LoginActivity.class);
	}
}
