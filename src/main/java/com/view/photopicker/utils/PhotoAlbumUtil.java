/*
 * Opens the photo picker for one image. The listener goes into a static field on the picker
 * Activity before the Activity starts, and the settings travel as Intent extras: at most one
 * photo, camera shown, no GIFs and no cropping.
 */
package com.view.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import com.view.photopicker.PhotoPickerActivity;
import com.view.photopicker.listener.OnSingleSelectListener;

/**
 * 打开图片选择页的入口。
 */
public class PhotoAlbumUtil {

    /**
     * 单选一张图(可拍照), 选定后回调所选图片的路径
     *
     * @param filePath 临时文件路径, 离开选择页时删除
     */
    public static void selectSinglePhoto(Context context, String filePath, OnSingleSelectListener listener) {
        // Set before startActivity so the Activity finds the callback when it starts.
        PhotoPickerActivity.onSingleSelectListener = listener;
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        intent.putExtra("MAX_COUNT", 1);
        intent.putExtra("SHOW_CAMERA", true);
        intent.putExtra("SHOW_GIF", false);
        intent.putExtra("filePath", filePath);
        intent.putExtra("isCrop", false);
        context.startActivity(intent);
    }
}
