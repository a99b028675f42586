/*
 * Callback that receives the single path picked, or the path after cropping.
 */
package com.view.photopicker.listener;

/**
 * 单选完成, 回传所选(或裁剪后)图片的路径。
 */
public interface OnSingleSelectListener {
    void success(String path);
}
