/*
 * Builds temporary JPEG paths in the JVM temp directory and deletes files.
 */
package com.zalneto.android.core.util;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 文件工具。
 */
public class FileUtil {
    private static final AtomicInteger tempIndex = new AtomicInteger();

    /**
     * 新的临时图片路径（应用的临时目录下，每次调用不同），用于拍照和压缩图片
     */
    public static String getTempImgPath() {
        File dir = new File(System.getProperty("java.io.tmpdir"));
        dir.mkdirs();
        // The time plus a process-wide counter keeps two calls in the same millisecond from
        // returning the same name.
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + tempIndex.incrementAndGet() + ".jpg").getAbsolutePath();
    }

    /**
     * 删除文件
     */
    public static void deleteFile(File file) {
        // The boolean result of delete is not passed back to the caller.
        file.delete();
    }
}
