/*
 * Shrinks a local image for upload. It reads only the dimensions, picks a power-of-two sample
 * size, decodes at that size and writes a JPEG to a new temporary path from FileUtil.
 */
package com.zalneto.android.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具。
 */
public class BitmapUtil {
    /**
     * 压缩后图片的最大边长（像素）
     */
    private static final int INFO_IMAGE_MAX_SIZE = 1280;
    private static final int INFO_IMAGE_QUALITY = 80;

    /**
     * 压缩本地图片（缩小到最大边长 1280 以内，JPEG 质量 80），返回压缩后的图片路径；无法读取或写入时返回原路径
     */
    public static String compressInfoImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // For a 4000x3000 image: 4000 > 1280 gives 2, 2000 > 1280 gives 4, and 1000 stops the
        // loop, so it decodes at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > INFO_IMAGE_MAX_SIZE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Unreadable or undecodable files end here, and the caller keeps the original path.
        if (bitmap == null) {
            return path;
        }
        String outPath = FileUtil.getTempImgPath();
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, INFO_IMAGE_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            // The bitmap is recycled after writing or on failure, since it is never returned.
            bitmap.recycle();
        }
        return outPath;
    }
}
