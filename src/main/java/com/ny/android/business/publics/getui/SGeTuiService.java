package com.ny.android.business.publics.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service class handed to PushManager.initialize in BaseActivity / BaseRecyclerActivity.
 * The messages themselves arrive in SGeTuiIntentService; this service offers no binding.
 */
public class SGeTuiService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
