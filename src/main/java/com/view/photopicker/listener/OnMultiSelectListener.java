/*
 * Callback that receives the list of paths picked in a multi-select session.
 */
package com.view.photopicker.listener;

import java.util.ArrayList;

/**
 * 多选完成, 回传所选图片的路径。
 */
public interface OnMultiSelectListener {
    void success(ArrayList<String> paths);
}
