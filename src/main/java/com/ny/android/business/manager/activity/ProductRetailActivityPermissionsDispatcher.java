/*
 * Runs startScanQrCodeActivity only with camera permission: it proceeds at once if granted,
 * otherwise it requests the permission with code 7 and proceeds from the result only when the
 * grants verify.
 */
package com.ny.android.business.manager.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ProductRetailActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STARTSCANQRCODEACTIVITY = new String[] {"android.permission.CAMERA"};

  static void startScanQrCodeActivityWithPermissionCheck(ProductRetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCANQRCODEACTIVITY)) {
      target.startScanQrCodeActivity();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTSCANQRCODEACTIVITY, 7);
    }
  }

  static void onRequestPermissionsResult(ProductRetailActivity target, int requestCode,
      int[] grantResults) {
    // Any other request code, and a denial, leave the activity unchanged.
    switch (requestCode) {
      case 7:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startScanQrCodeActivity();
        }
        break;
      default:
        break;
    }
  }
}
