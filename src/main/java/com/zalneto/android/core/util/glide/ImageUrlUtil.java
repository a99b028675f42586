/*
 * Maps an image URL to a size variant. Level 1 (small) or level 5 (original) is passed to
 * QiniuUtil.getQiniuUrl, but only for URLs that StringUtil.isQiniuUrl accepts.
 */
package com.zalneto.android.core.util.glide;

import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.QiniuUtil;
import com.zalneto.android.core.util.StringUtil;

/**
 * 图片链接类型工具类
 * <p/>
 * {@link QiniuUtil}
 */
public class ImageUrlUtil {

    // 小图
    public static String getSmallUrl(String url) {
        return getUrl(url, 1);
    }

    // 原图
    public static String getOriginalUrl(String url) {
        return getUrl(url, 5);
    }

    // 获取图片链接类型
    public static String getUrl(String url, int imageSizeLevel) {
        // URLs that fail either check come back unchanged, so callers can pass any string.
        if (NullUtil.isNotNull(url)) {
            if (StringUtil.isQiniuUrl(url)) {
                url = QiniuUtil.getQiniuUrl(url, imageSizeLevel);
            }
        }
        return url;
    }

}
