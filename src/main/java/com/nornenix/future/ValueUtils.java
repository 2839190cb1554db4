/*
 * Static helpers that pass their work to JSONUtil.
 */
package com.nornenix.future;

import cn.hutool.json.JSON;
import cn.hutool.json.JSONUtil;

/**
 * JSON value helpers over hutool's {@link JSONUtil}.
 */
public final class ValueUtils {

    private ValueUtils() {
    }

    /** Whether the value is null or JSON null. */
    public static boolean isNull(Object value) {
        return JSONUtil.isNull(value);
    }

    public static JSON toJson(Object value) {
        // A string is read as JSON text; other objects are converted to a JSON object or array.
        return JSONUtil.parse(value);
    }
}
