package com.ny.android.business.main.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ny.android.business.R;
import com.ny.android.business.base.activity.BaseActivity;

/**
 * Shown by the push service when a message arrives while the system blocks this app's
 * notifications. Its one button leads to the app's page in system settings.
 */
public class NotificationDialogActivity extends BaseActivity {

    /**
     * Opens this app's page in system settings and closes the prompt.
     */
    void toSet() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.notification_dialog;
    }
}
