package com.zalneto.android.core.util.glide.progress;

/**
 * 图片加载字节进度监听
 */
public interface ProgressBytesListener {


}
