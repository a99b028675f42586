/*
 * Static helpers that build an explicit Intent for a target Activity class, add extras and start
 * it from a Context. A Parcelable entity is stored under its runtime class name so the receiving
 * screen can read it back by class. A single static Bitmap slot carries an image between screens.
 */
package com.zalneto.android.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * 界面跳转工具。
 */
public class ActivityUtil {

    /**
     * 界面间传递的图片缓存
     */
    private static Bitmap cacheBitmap;

    /**
     * Returns whatever was last set, or null. The slot keeps its bitmap until it is replaced or
     * set to null.
     */
    public static Bitmap getCacheBitmap() {
        return cacheBitmap;
    }

    public static void setCacheBitmap(Bitmap bitmap) {
        cacheBitmap = bitmap;
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, String key, int value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * 传递实体，以实体的类名为 key，用 {@link #getParcelableEntity(Activity, Class)} 取出
     */
    public static void startActivity(Context context, Class<?> cls, Parcelable entity) {
        Intent intent = new Intent(context, cls);
        // Uses the runtime class, so passing a subclass instance and then reading with the parent
        // class finds nothing.
        intent.putExtra(entity.getClass().getName(), entity);
        context.startActivity(intent);
    }

    /**
     * 取出以类名为 key 传递的实体
     */
    public static <T extends Parcelable> T getParcelableEntity(Activity activity, Class<T> cls) {
        // Returns null when no extra was stored under this class name.
        return activity.getIntent().getParcelableExtra(cls.getName());
    }

    /**
     * context 须为 Activity
     */
    public static void startActivityForResult(Context context, Class<?> cls, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, cls), requestCode);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startActivityForResult(Context context, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 从非 Activity 的 context（如 Service）打开界面
     */
    public static void startActivityNewTask(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an Activity from a non-Activity context requires this flag. Without it, the
        // system throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
