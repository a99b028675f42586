/*
 * Runs ChoiceImageActivity's storage load and camera start only under their permissions. Each
 * check method calls the action at once if the permission is held, and otherwise asks for it under
 * its own request code. onRequestPermissionsResult maps code 1 back to getImages and code 2 to
 * startCamera; a denial does nothing further.
 */
package com.ny.android.business.manager.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChoiceImageActivityPermissionsDispatcher {
  private static final String[] PERMISSION_GETIMAGES = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_GETIMAGES = 1;

  private static final String[] PERMISSION_STARTCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_STARTCAMERA = 2;

  static void startCameraWithPermissionCheck(ChoiceImageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }
  }

  static void getImagesWithPermissionCheck(ChoiceImageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETIMAGES)) {
      target.getImages();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETIMAGES, REQUEST_GETIMAGES);
    }
  }

  static void onRequestPermissionsResult(ChoiceImageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETIMAGES:
      // Proceeds only when every requested permission was granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getImages();
      }
      break;
      case REQUEST_STARTCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startCamera();
      }
      break;
      // Codes from other requests on the activity are ignored here.
      default:
      break;
    }
  }
}
