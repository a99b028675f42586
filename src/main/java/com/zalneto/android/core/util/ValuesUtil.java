/*
 * Loads a string-array resource into a new ArrayList, which, unlike the fixed-size Arrays.asList
 * view, can grow or shrink.
 */
package com.zalneto.android.core.util;

import android.content.Context;
import android.support.annotation.ArrayRes;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 资源值工具。
 */
public class ValuesUtil {

    public static ArrayList<String> getStringArrayList(Context context, @ArrayRes int id) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(id)));
    }
}
