package com.zalneto.android.core.util.glide.progress;

/**
 * <p>
 * use {@link GlideUtil#displayOriginal(ImageView, String, ProgressPercentListener)}
 */
public interface ProgressPercentListener {
    void onProgress(int percent);
}
