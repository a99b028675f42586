package com.ny.android.business.main.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Opens the scanner only with the camera permission, and runs the background update check only
 * with storage access (the update is downloaded to storage). Request codes 3 and 4 must stay
 * distinct so that results map back to the right action.
 */
final class MainActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STARTSCANQRCODEACTIVITY = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_STARTSCANQRCODEACTIVITY = 3;

  private static final String[] PERMISSION_CHECKUPDATE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_CHECKUPDATE = 4;

  static void startScanQrCodeActivityWithPermissionCheck(MainActivity target) {
    // With the permission held the scanner opens at once. If a rationale is due, the activity
    // asks first and the request is sent on proceed(). Otherwise the permission is requested.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCANQRCODEACTIVITY)) {
      target.startScanQrCodeActivity();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCANQRCODEACTIVITY)) {
        target.startAgainScanQrCodeActivity(new MainActivityStartScanQrCodeActivityPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTSCANQRCODEACTIVITY, REQUEST_STARTSCANQRCODEACTIVITY);
      }
    }
  }

  static void checkUpdateWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKUPDATE)) {
      target.checkUpdate();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKUPDATE, REQUEST_CHECKUPDATE);
    }
  }

  /**
   * Request codes other than 3 and 4 are ignored.
   */
  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTSCANQRCODEACTIVITY:
      // After a denial, no rationale means the user chose not to be asked again.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startScanQrCodeActivity();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCANQRCODEACTIVITY)) {
          target.onCameraNeverAskAgain();
        } else {
          target.onCameraDenied();
        }
      }
      break;
      case REQUEST_CHECKUPDATE:
      // A denied storage request skips the update check silently.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkUpdate();
      }
      break;
      default:
      break;
    }
  }

  private static final class MainActivityStartScanQrCodeActivityPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a destroyed activity alive.
     */
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityStartScanQrCodeActivityPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTSCANQRCODEACTIVITY, REQUEST_STARTSCANQRCODEACTIVITY);
    }
  }
}
