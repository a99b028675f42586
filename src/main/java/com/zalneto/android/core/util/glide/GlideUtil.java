/*
 * Loads images into ImageView widgets with Glide. Public methods first rewrite the URL through
 * ImageUrlUtil. getGlideBuilder then picks a Glide context and pairs a cross-fade transition with
 * RequestOptions from getRequestOptions. Those options set the placeholder and error image, a
 * disk-cache strategy and an optional circle, rounded-corner or blur transform. The progress
 * overload instead hands the original URL and the listener to SImageloader.
 */
package com.zalneto.android.core.util.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.zalneto.android.core.R;
import com.zalneto.android.core.util.AppUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.progress.ProgressPercentListener;
import com.zalneto.android.core.util.glide.progress.SImageloader;
import com.zalneto.android.core.util.glide.transform.BlurTransformation;
import com.zalneto.android.core.util.glide.transform.GlideRoundTransform;

/**
 * 图片加载工具类<br/>
 * <p/>
 * 非主线程中使用Application Context
 */
public class GlideUtil {

    // ------------------------------ util -------------------------------

    private static final int bg_translate = R.color.transparent;

    /**
     * 显示原图
     */
    public static void displayOriginal(ImageView image, String url) {
        url = ImageUrlUtil.getOriginalUrl(url);
        // bg_translate, the transparent colour resource, is used as both placeholder and error
        // image when the caller gives none.
        display(image, url, bg_translate);
    }

    /**
     * 显示原图，默认图
     */
    public static void displayOriginal(ImageView image, String url, int defRes) {
        url = ImageUrlUtil.getOriginalUrl(url);
        display(image, url, defRes);
    }

    /**
     * 占位图为小图
     *
     * @param listener Glide加载进度
     */
    public static void displayOriginal(ImageView picView, String url, ProgressPercentListener listener) {
        // URLs that pass StringUtil.isHttpUrl take the plain path, and the listener is never
        // called for them; only other URLs go to SImageloader with the listener.
        if (StringUtil.isHttpUrl(url)) {
            url = ImageUrlUtil.getOriginalUrl(url);
            display(picView, url, bg_translate);
        } else {
            // The small URL is derived from the unconverted url, not from orginalUrl.
            String orginalUrl = ImageUrlUtil.getOriginalUrl(url);
            display(picView, orginalUrl, ImageUrlUtil.getSmallUrl(url), listener);
        }
    }

    /**
     * 显示原图，无渐变效果
     */
    public static void displayOriginalNoAnimate(ImageView image, String url) {
        url = ImageUrlUtil.getOriginalUrl(url);
        displayNoAnimate(image, url, bg_translate);
    }

    // ------------------------------ display -------------------------------

    private static void display(ImageView image, String url, int defRes) {

        RequestBuilder<Drawable> builder = getGlideBuilder(image.getContext(), url, defRes);
        if (builder != null) {
            builder.into(image);
        }
    }

    private static void display(ImageView image, String originalUrl, String smallUrl, ProgressPercentListener listener) {
        SImageloader.create(image).setOnGlideImageViewListener(originalUrl, listener);
    }

    public static void displayNoAnimate(ImageView image, String url, int defRes) {
        RequestBuilder<Drawable> builder = getGlideBuilder(image.getContext(), url, defRes);
        if (builder != null) {
            // Calling transition again replaces the cross-fade set in getGlideBuilder.
            // thumbnail(0.3f) also requests the same image at 30% of the target size, which is
            // shown until the full image arrives.
            builder.transition(new DrawableTransitionOptions().dontTransition()).thumbnail(0.3f).into(image);
        }
    }

    public static void displayCirlce(ImageView image, String url, int defRes) {
        // Type 1 selects circleCrop in getRequestOptions, and the radius 0 is ignored in that
        // case.
        RequestBuilder<Drawable> builder = getGlideBuilder(image.getContext(), url, defRes, 1, 0);
        if (builder != null) {
            builder.into(image);
        }
    }

    // ------------------------------ builder -------------------------------

    private static RequestBuilder<Drawable> getGlideBuilder(Context context, String url, int defRes) {
        // On a non-main thread the application context is used, so the request is tied to the app
        // rather than to an Activity that may already be gone.
        Context glideContext = context;
        if (!AppUtil.isMain()) {
            glideContext = context.getApplicationContext();
        }

        // Type 0 falls through to the default branch of the switch, so no transform is applied.
        RequestOptions requestOptions = getRequestOptions(context, url, defRes, null, 0, 0);

        return Glide.with(glideContext)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions);
    }

    private static RequestBuilder<Drawable> getGlideBuilder(Context context, String url, int defRes, int type, int radiu) {
        Context glideContext = context;
        if (!AppUtil.isMain()) {
            glideContext = context.getApplicationContext();
        }

        RequestOptions requestOptions = getRequestOptions(context, url, defRes, null, type, radiu);

        return Glide.with(glideContext)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions);
    }


    /**
     * @param type 0：不处理 1：圆形 2：圆角 3：模糊
     */
    private static RequestOptions getRequestOptions(Context context, String url, int defRes, Drawable defDrawable, int type, int radiu) {
        // Every request gets the same fixed ObjectKey signature, so it does not tell loads apart;
        // changing the string leaves entries cached under the old key unused.
        RequestOptions options = new RequestOptions();

        // 缓存签名
        options.signature(new ObjectKey("glide-sign"));

        // A non-null defDrawable wins over defRes, but both callers in this class pass null, so
        // defRes is what gets used.
        if (defDrawable != null) {
            // 加载中与加载失败均显示默认图
            options.placeholder(defDrawable);
            options.error(defDrawable);
        } else {
            options.placeholder(defRes);
            options.error(defRes);
        }

        // 缓存策略：本地图片和GIF只缓存转换后的资源，其余缓存全部
        if (StringUtil.isLocalPath(url) || StringUtil.isGif(url)) {
            // RESOURCE keeps only the decoded, transformed result on disk, while ALL also stores
            // the original source data.
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        } else {
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        // 圆形、圆角、高斯模糊
        switch (type) {
            case 1:
                options.circleCrop();
                break;
            case 2:
                // radiu is passed through as given, and only type 2 uses it.
                BitmapTransformation roundTransform = new GlideRoundTransform(context, radiu);
                options.transform(roundTransform);
                break;
            case 3:
                BitmapTransformation blurTransform = new BlurTransformation(context, 25);
                options.transform(blurTransform);
                break;
            default:
                break;
        }

        return options;
    }



}
