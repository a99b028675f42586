/*
 * Zoomable, tiled image view for tall images. The attribute-set constructor sets center-crop as
 * the minimum scale type, caps zoom at 10x and the maximum DPI at the screen width. It also
 * creates an OkHttp disk cache of 1024 * 1024 * 10 bytes (10 MiB) under the external cache
 * directory, plus a main-thread Handler. The one-argument constructor applies none of this.
 */
package com.zalneto.android.core.view.imageview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalneto.android.core.util.ScreenUtil;

import java.io.File;

import okhttp3.Cache;

public class LongImageView extends SubsamplingScaleImageView {

    private File cacheFile;
    private Cache cache;
    private Handler handler;

    public LongImageView(Context context) {
        super(context);
    }

    public LongImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setMinimumScaleType(SCALE_TYPE_CENTER_CROP);
        setMaximumDpi(ScreenUtil.getScreenWidth(context));
        setMaxScale(10f);
        cacheFile = new File(context.getExternalCacheDir().toString(), "cache");
        int maxSize = 1024 * 1024 * 10;
        cache = new Cache(cacheFile, maxSize);
        handler = new Handler(Looper.getMainLooper());
    }

}
