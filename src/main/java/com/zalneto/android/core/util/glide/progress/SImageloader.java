/*
 * Wraps one ImageView so callers can chain create(view) with setOnGlideImageViewListener(url,
 * listener) to load an image into it with Glide.
 */
package com.zalneto.android.core.util.glide.progress;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 带进度监听的图片加载：create(ImageView).setOnGlideImageViewListener(url, listener)
 */
public class SImageloader {

    private final ImageView imageView;

    private SImageloader(ImageView imageView) {
        this.imageView = imageView;
    }

    public static SImageloader create(ImageView imageView) {
        return new SImageloader(imageView);
    }

    /**
     * 加载 url 到 ImageView.<br/>
     * ProgressPercentListener 没有回调方法，进度无从上报，listener 不被调用
     */
    public void setOnGlideImageViewListener(String url, ProgressPercentListener listener) {
        // Glide is bound to the view's Context, so the request follows that context's lifecycle.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
