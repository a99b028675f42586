/*
 * Glide transformation that center-crops the source to the requested size and then rounds its
 * corners with Glide's TransformationUtils. Equality, hash and disk-cache key all depend only on
 * the pixel radius computed once in the constructor.
 */
package com.zalneto.android.core.util.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 圆角：先居中裁剪到目标尺寸，再切圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.zalneto.android.core.util.glide.transform.GlideRoundTransform";

    /**
     * 圆角半径，px
     */
    private final int radius;

    /**
     * @param radius 圆角半径，dp
     */
    public GlideRoundTransform(Context context, int radius) {
        // Converts dp to px and truncates: 8 dp at density 2.75 gives 22 px, and 5 dp at density
        // 1.5 gives 7, not 7.5.
        this.radius = (int) (context.getResources().getDisplayMetrics().density * radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the corners fall on the final visible edges at outWidth by
        // outHeight.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, outWidth, outHeight, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The pixel radius, not the dp value, goes into the key, so dp values that truncate to the
        // same px share cache entries.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
