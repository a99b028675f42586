/*
 * Maps a dialog gravity to its enter or exit animation resource: slide for bottom, fade for
 * center, and -1 for any other gravity.
 */
package com.view.alertview;

import android.view.Gravity;

import com.bigkoo.alertview.R;

public class AlertAnimateUtil {

	static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;

            case Gravity.CENTER:
                return isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;

        }
        return -1;
    }

}
