/*
 * Runs ChangeScoreActivity.changeScore only when both audio recording and external storage write
 * permissions are held, asking for them first if needed. changeScoreWithPermissionCheck either
 * calls through at once or parks the request in PENDING_CHANGESCORE. It then shows the activity's
 * rationale alert or the system prompt. onRequestPermissionsResult, fed from the activity, then
 * grants the parked request or reports the denial, and clears it in both cases.
 */
package com.ny.android.business.table.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ChangeScoreActivityPermissionsDispatcher {
  private static final String[] PERMISSION_CHANGESCORE = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_CHANGESCORE = 0;

  /**
   * A single pending request per process; a second check made before a result arrives replaces the
   * first.
   */
  private static GrantableRequest PENDING_CHANGESCORE;

  static void changeScoreWithPermissionCheck(ChangeScoreActivity target, int position) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGESCORE)) {
      target.changeScore(position);
    } else {
      PENDING_CHANGESCORE = new ChangeScoreActivityChangeScorePermissionRequest(target, position);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHANGESCORE)) {
        target.startAgainScanQrCodeActivity(PENDING_CHANGESCORE);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHANGESCORE, REQUEST_CHANGESCORE);
      }
    }
  }

  static void onRequestPermissionsResult(ChangeScoreActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHANGESCORE:
      // verifyPermissions needs every entry granted. On denial, the rationale flag tells the two
      // cases apart: false after a denial means never ask again, true means an ordinary denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CHANGESCORE != null) {
          PENDING_CHANGESCORE.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHANGESCORE)) {
          target.onCameraNeverAskAgain();
        } else {
          target.onCameraDenied();
        }
      }
      PENDING_CHANGESCORE = null;
      break;
      default:
      break;
    }
  }

  private static final class ChangeScoreActivityChangeScorePermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a pending request does not keep a destroyed activity alive; grant and proceed
     * do nothing once it is gone.
     */
    private final WeakReference<ChangeScoreActivity> weakTarget;

    private final int position;

    private ChangeScoreActivityChangeScorePermissionRequest(ChangeScoreActivity target,
        int position) {
      this.weakTarget = new WeakReference<ChangeScoreActivity>(target);
      this.position = position;
    }

    @Override
    public void proceed() {
      ChangeScoreActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHANGESCORE, REQUEST_CHANGESCORE);
    }

    @Override
    public void grant() {
      ChangeScoreActivity target = weakTarget.get();
      if (target == null) return;
      target.changeScore(position);
    }
  }
}
