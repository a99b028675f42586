package com.ny.android.business.manager.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.ny.android.business.base.activity.BaseActivity;
import com.zalneto.android.core.util.SToast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A screen without a layout that takes one picture, from the camera (type CAMERA) or the album
 * (any other type), after the needed permissions are granted. The picture's path goes to the
 * static mSelectImageSuccess, set by SelectImageUtils just before the start; cancelling returns
 * nothing.
 */
public class SelectImageActivity extends BaseActivity {

    /**
     * Value of the pushTypeKey extra that asks for the camera.
     */
    public static final int CAMERA = 1;
    public static final String pushTypeKey = "pushTypeKey";
    public static SelectImageSuccess mSelectImageSuccess;

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    /**
     * Camera pictures are written to this path (the "filePath" extra).
     */
    private String filePath;

    public interface SelectImageSuccess {
        void success(String imagePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("filePath");
        // Only the first create asks; a re-created screen waits for the pending result.
        if (savedInstanceState == null) {
            if (getIntent().getIntExtra(pushTypeKey, CAMERA) == CAMERA) {
                SelectImageActivityPermissionsDispatcher.launchTakePictureWithPermissionCheck(this);
            } else {
                SelectImageActivityPermissionsDispatcher.launchPhotoAlbumWithPermissionCheck(this);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    void launchTakePicture() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    void launchPhotoAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    void onDenied() {
        SToast.showShort(context, "请授权本应用的相机权限");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SelectImageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath = null;
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The camera hands back the picture as a bitmap, which is saved to filePath.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if (bitmap != null && filePath != null) {
                        try (FileOutputStream out = new FileOutputStream(filePath)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            imagePath = filePath;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_ALBUM:
                    imagePath = getAlbumPath(data.getData());
                    break;
            }
        }
        if (imagePath != null && mSelectImageSuccess != null) {
            mSelectImageSuccess.success(imagePath);
        }
        mSelectImageSuccess = null;
        finish();
    }

    private String getAlbumPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
