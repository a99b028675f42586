/*
 * Tests that a value is present and, for text, collections and maps, that it is also not empty.
 */
package com.zalneto.android.core.util;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具。
 */
public class NullUtil {

    /**
     * 非 null；字符串、集合、Map 还须不为空。
     */
    public static boolean isNotNull(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        // Anything else counts as present, so 0, false and even an empty array return true.
        return true;
    }
}
