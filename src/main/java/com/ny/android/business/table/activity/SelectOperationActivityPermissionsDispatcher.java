/*
 * Gates keepScore behind the RECORD_AUDIO and WRITE_EXTERNAL_STORAGE permissions for
 * SelectOperationActivity. keepScoreWithPermissionCheck runs keepScore at once if both are held.
 * Otherwise it shows the activity's rationale dialog or asks the system directly under request
 * code 10. The activity forwards onRequestPermissionsResult here, which routes the answer to
 * keepScore or to one of the two denial handlers.
 */
package com.ny.android.business.table.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SelectOperationActivityPermissionsDispatcher {
    private static final String[] PERMISSION_KEEPSCORE = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_KEEPSCORE = 10;

    static void keepScoreWithPermissionCheck(SelectOperationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_KEEPSCORE)) {
            target.keepScore();
        } else {
            // True when any of the permissions should be explained first. The request object
            // passed along lets the dialog resume the system request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_KEEPSCORE)) {
                target.startAgainScanQrCodeActivity(new SelectOperationActivityKeepScorePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_KEEPSCORE, REQUEST_KEEPSCORE);
            }
        }
    }

    static void onRequestPermissionsResult(SelectOperationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_KEEPSCORE:
                // verifyPermissions is true only if every entry is granted. An empty grantResults
                // counts as not granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.keepScore();
                } else {
                    // After a refusal, the absence of a rationale means the user chose not to be
                    // asked again, leaving only the settings route. Otherwise it was a plain
                    // denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_KEEPSCORE)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class SelectOperationActivityKeepScorePermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending rationale dialog does not keep a finished activity alive. proceed
         * does nothing once the activity has been collected.
         */
        private final WeakReference<SelectOperationActivity> weakTarget;

        private SelectOperationActivityKeepScorePermissionRequest(SelectOperationActivity target) {
            this.weakTarget = new WeakReference<SelectOperationActivity>(target);
        }

        @Override
        public void proceed() {
            SelectOperationActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_KEEPSCORE, REQUEST_KEEPSCORE);
        }
    }
}
