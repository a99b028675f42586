/*
 * Runs SelectImageActivity's camera or photo album launch once the needed runtime permissions are
 * held. Otherwise it requests them and resumes in onRequestPermissionsResult, to which the
 * activity forwards its results. The camera needs the camera permission plus storage read and
 * write, while the album needs storage only. Request codes 9 and 8 tie each result back to its
 * action.
 */
package com.ny.android.business.manager.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SelectImageActivityPermissionsDispatcher {
  private static final String[] PERMISSION_LAUNCHTAKEPICTURE = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_LAUNCHTAKEPICTURE = 9;

  private static final String[] PERMISSION_LAUNCHPHOTOALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_LAUNCHPHOTOALBUM = 8;

  static void launchTakePictureWithPermissionCheck(SelectImageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LAUNCHTAKEPICTURE)) {
      target.launchTakePicture();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LAUNCHTAKEPICTURE, REQUEST_LAUNCHTAKEPICTURE);
    }
  }

  static void launchPhotoAlbumWithPermissionCheck(SelectImageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LAUNCHPHOTOALBUM)) {
      target.launchPhotoAlbum();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LAUNCHPHOTOALBUM, REQUEST_LAUNCHPHOTOALBUM);
    }
  }

  static void onRequestPermissionsResult(SelectImageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LAUNCHTAKEPICTURE:
      // Every requested permission must be granted. A camera denial calls onDenied, while an album
      // denial does nothing.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.launchTakePicture();
      } else { 
        target.onDenied();
      }
      break;
      case REQUEST_LAUNCHPHOTOALBUM:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.launchPhotoAlbum();
      }
      break;
      // Results for other request codes are ignored here.
      default:
      break;
    }
  }
}
