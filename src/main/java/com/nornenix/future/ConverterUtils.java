/*
 * Wraps hutool's Convert in two static calls, one building a typed list and one converting a
 * single value with a fallback.
 */
package com.nornenix.future;

import cn.hutool.core.convert.Convert;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Type conversion through hutool's converter registry.
 */
public final class ConverterUtils {

    private ConverterUtils() {
    }

    public static <T> List<T> convertList(Class<T> elementType, Object value) {
        // Each element of value is converted to elementType.
        return Convert.toList(elementType, value);
    }

    /** The value as type, or defaultValue when it can't be converted and quietly is set. */
    public static <T> T convertTo(Type type, Object value, T defaultValue, boolean quietly) {
        // With quietly false, a failed conversion throws instead of giving defaultValue.
        return Convert.convertWithCheck(type, value, defaultValue, quietly);
    }
}
