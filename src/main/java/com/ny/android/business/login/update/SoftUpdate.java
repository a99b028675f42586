package com.ny.android.business.login.update;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.ny.android.business.base.activity.BaseActivity;
import com.ny.android.business.business.SMFactory;
import com.ny.android.business.util.DialogUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ExecutorUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

/**
 * App update check. The server compares the installed version code with the latest merchant
 * release; a reply with a download url means a newer version exists.
 */
public class SoftUpdate {

    /**
     * Reply value of appconfig/version/merchant/check/update.
     */
    static class UpdateInfo {
        public String url;            // 下载地址
        public String description;    // 更新说明
    }

    /**
     * Asks the server off the main thread (checkUpdate is a synchronous request). When a newer
     * version exists, the "update right away" dialog opens the download url in the browser. No
     * reply, a failed request or no url shows nothing.
     */
    public static void checkUpdateForBackground(final BaseActivity context) {
        final int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        ExecutorUtil.getInstance().execute(() -> {
            String json = SMFactory.getSettingService().checkUpdate(versionCode);
            if (!NullUtil.isNotNull(json)) {
                return;
            }
            SingleResult<UpdateInfo> result;
            try {
                result = GsonUtil.from(json, new TypeToken<SingleResult<UpdateInfo>>() {
                });
            } catch (Exception e) {
                return;
            }
            if (result == null || result.status != 0 || result.value == null || !NullUtil.isNotNull(result.value.url)) {
                return;
            }
            final UpdateInfo info = result.value;
            context.runOnUiThread(() -> {
                if (context.isFinishing()) {
                    return;
                }
                DialogUtil.showUpdate(context, info.description == null ? "" : info.description, (o, position) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url))));
            });
        });
    }
}
