/*
 * Maps a picker's gravity to its enter or exit animation resource; only Gravity.BOTTOM has one, so
 * any other gravity, such as Gravity.TOP, returns -1 for both directions.
 */
package com.view.pickview;

import android.view.Gravity;

import com.zalneto.android.core.R;

/**
 * @说明:动画工具类
 */
public class PickerViewAnimateUtil {
    /**
     * 获取进入或退出动画
     *
     * @param pickerViewGravity 弹出位置
     * @param isInAnim          是否为进入动画
     * @return 动画资源id, 不支持的位置返回-1
     */
    public static int getAnimationResource(int pickerViewGravity, boolean isInAnim) {
        int animID = -1;
        switch (pickerViewGravity) {
            case Gravity.BOTTOM:
                animID = isInAnim ? R.anim.slide_in_from_top_300 : R.anim.slide_out_from_bottom_300;
                break;
        }
        return animID;
    }
}
