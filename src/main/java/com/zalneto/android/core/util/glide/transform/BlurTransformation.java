/*
 * Glide bitmap transformation that copies the source into a pooled ARGB_8888 bitmap and blurs it
 * in place with RenderScript's intrinsic blur. equals, hashCode and updateDiskCacheKey all depend
 * only on the class id and radius, so Glide treats any two instances with the same radius as the
 * same transformation for memory and disk caching.
 */
package com.zalneto.android.core.util.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 高斯模糊（RenderScript），半径 1~25
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Class-wide identifier hashed into both the memory hash and the disk-cache key.
     */
    private static final String ID = "com.zalneto.android.core.util.glide.transform.BlurTransformation";

    private final Context context;

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        // The application context is stored, so the transformation holds no Activity.
        this.context = context.getApplicationContext();
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source size and ignores outWidth and outHeight; ARGB_8888 matches
        // the U8_4 element used by the blur script.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing into the fresh bitmap converts any source config to ARGB_8888 and leaves
        // toTransform unchanged.
        new Canvas(bitmap).drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        RenderScript rs = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // ScriptIntrinsicBlur accepts only radii greater than 0 and up to 25; other values
            // make setRadius throw.
            blur.setRadius(radius);
            blur.forEach(output);
            // The blurred pixels are copied back over the same bitmap, so one pooled allocation
            // serves as both input and result.
            output.copyTo(bitmap);
        } finally {
            // A RenderScript context is created and destroyed on every transform call, even when
            // the blur throws.
            rs.destroy();
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as four big-endian bytes, so different radii give different disk
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
