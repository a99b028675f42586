/*
 * Runs two fragment actions behind a runtime check for the camera and both external-storage
 * permissions. Each action runs at once when all three are held; otherwise the fragment asks for
 * them under that action's own request code. The fragment must pass its permission result to
 * onRequestPermissionsResult, which matches the code and runs the action only if every permission
 * was granted. Loading photo directories keeps its Bundle in a static pending request between the
 * request and the answer, while launching the camera stores no state.
 */
package com.view.photopicker.fragment;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PhotoPickerFragmentPermissionsDispatcher {

    private static final String[] PERMISSION_GETPHOTODIRS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_GETPHOTODIRS = 5;

    /**
     * Holds the one outstanding photo-directory request between requestPermissions and its result.
     * A second call before the answer replaces the first, and the result handler clears it whether
     * or not the request was granted.
     */
    private static GrantableRequest PENDING_GETPHOTODIRS;

    private static final String[] PERMISSION_LAUNCHCAMERA = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_LAUNCHCAMERA = 6;

    static void getPhotoDirsWithPermissionCheck(PhotoPickerFragment target, Bundle mediaStoreArgs) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETPHOTODIRS)) {
            target.getPhotoDirs(mediaStoreArgs);
        } else {
            PENDING_GETPHOTODIRS = new PhotoPickerFragmentGetPhotoDirsPermissionRequest(target, mediaStoreArgs);
            target.requestPermissions(PERMISSION_GETPHOTODIRS, REQUEST_GETPHOTODIRS);
        }
    }

    static void launchCameraWithPermissionCheck(PhotoPickerFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHCAMERA)) {
            target.launchCamera();
        } else {
            target.requestPermissions(PERMISSION_LAUNCHCAMERA, REQUEST_LAUNCHCAMERA);
        }
    }

    static void onRequestPermissionsResult(PhotoPickerFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPHOTODIRS:
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_GETPHOTODIRS != null) {
                    PENDING_GETPHOTODIRS.grant();
                }
                // Cleared even on denial, so a later result carrying this code with no new request
                // finds null and does nothing.
                PENDING_GETPHOTODIRS = null;
                break;
            case REQUEST_LAUNCHCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.launchCamera();
                }
                break;
            default:
                break;
        }
    }

    private static final class PhotoPickerFragmentGetPhotoDirsPermissionRequest implements GrantableRequest {

        private final Bundle mediaStoreArgs;

        /**
         * Weak so the pending request does not keep the fragment alive; grant and proceed do
         * nothing once it has been collected.
         */
        private final WeakReference<PhotoPickerFragment> weakTarget;

        private PhotoPickerFragmentGetPhotoDirsPermissionRequest(PhotoPickerFragment target, Bundle mediaStoreArgs) {
            this.weakTarget = new WeakReference<>(target);
            this.mediaStoreArgs = mediaStoreArgs;
        }

        @Override
        public void proceed() {
            PhotoPickerFragment target = this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(PERMISSION_GETPHOTODIRS, REQUEST_GETPHOTODIRS);
            }
        }

        @Override
        public void grant() {
            PhotoPickerFragment target = this.weakTarget.get();
            if (target != null) {
                target.getPhotoDirs(this.mediaStoreArgs);
            }
        }
    }
}
