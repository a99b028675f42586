/*
 * Builds Qiniu image URLs and supplies an upload Zone that sends uploads to the host in
 * AppConfig.IP instead of a Qiniu region.
 */
package com.zalneto.android.core.util;

import com.qiniu.android.common.FixedZone;
import com.zalneto.android.core.base.config.AppConfig;

/**
 * 七牛存储工具。
 */
public class QiniuUtil {
    /**
     * 小图宽度（像素）
     */
    private static final int SMALL_IMAGE_WIDTH = 200;

    /**
     * 按图片尺寸级别取七牛图片地址：1 为小图（缩略图），其他为原图
     */
    public static String getQiniuUrl(String url, int imageSizeLevel) {
        switch (imageSizeLevel) {
            case 1:
                // Level 1 appends the width-200 query, so "a.jpg" becomes
                // "a.jpg?imageView2/2/w/200".
                return url + "?imageView2/2/w/" + SMALL_IMAGE_WIDTH;
            default:
                return url;
        }
    }

    /**
     * 上传区域。子类中的 Zone.zone0 指这里：上传地址为每次上传时 AppConfig.IP 所指的服务器（http），不访问七牛的区域查询。
     */
    public static class Zone {
        public static com.qiniu.android.common.Zone zone0 = new com.qiniu.android.common.Zone() {
            @Override
            public String upHost(String token, boolean useHttps, String frozenDomain) {
                // A new FixedZone is built on every call, so a change to AppConfig.IP applies to
                // the next upload.
                return new FixedZone(new String[]{uploadHost()}).upHost(token, useHttps, frozenDomain);
            }

            @Override
            public void frozenDomain(String upHostUrl) {
            }

            @Override
            public void preQuery(String token, QueryHandler complete) {
                // Reports success at once, since the host is fixed and there is nothing to look
                // up.
                complete.onSuccess();
            }

            @Override
            public boolean preQuery(String token) {
                return true;
            }
        };

        /**
         * AppConfig.IP 去掉协议和末尾的 "/"，例如 "http://127.0.0.1:8080/" 得到 "127.0.0.1:8080"
         */
        private static String uploadHost() {
            String host = AppConfig.IP.replaceFirst("^https?://", "");
            // Only one trailing slash is removed. A host with neither a scheme nor a slash comes
            // back unchanged.
            return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        }
    }
}
