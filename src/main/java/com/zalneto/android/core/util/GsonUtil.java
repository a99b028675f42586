/*
 * Shares one Gson instance for object mapping. It reads single top-level fields from a JSON object
 * string through the private get helper, which turns both a missing field and an explicit JSON
 * null into null.
 */
package com.zalneto.android.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 工具。
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static <T> T from(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T from(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    public static String to(Object object) {
        return gson.toJson(object);
    }

    /**
     * 读取顶层字段的整数值，字段不存在或为 null 时返回 0。
     */
    public static int getInt(String json, String key) {
        JsonElement element = get(json, key);
        // A field holding "12" also gives 12. Non-numeric text throws NumberFormatException.
        return element == null ? 0 : element.getAsInt();
    }

    /**
     * 读取顶层字段：字符串或数字返回其文本，对象或数组返回其 json，字段不存在或为 null 时返回 null。
     */
    public static String getString(String json, String key) {
        JsonElement element = get(json, key);
        if (element == null) {
            return null;
        }
        // A number 5 gives "5", true gives "true", and an object gives its JSON text.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static JsonElement get(String json, String key) {
        // Throws if the text is malformed or its top level is not an object.
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element;
    }
}
