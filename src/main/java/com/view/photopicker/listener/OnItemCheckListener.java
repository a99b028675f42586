package com.view.photopicker.listener;

import com.view.photopicker.entity.Photo;

/**
 * 点击图片的勾选框时回调。
 */
public interface OnItemCheckListener {

    /**
     * @param position          图片在网格中的位置
     * @param photo             被点的图片
     * @param isCheck           点之前是否已选中(true表示这次是取消选中)
     * @param selectedItemCount 点之前已选的张数
     * @return false拒绝这次点击, 选中状态不变(如超过最多张数)
     */
    boolean OnItemCheck(int position, Photo photo, boolean isCheck, int selectedItemCount);
}
