/*
 * Gives static access to hutool's instance creation, returning null instead of throwing when the
 * class can't be instantiated.
 */
package com.nornenix.future;

import cn.hutool.core.util.ReflectUtil;

/**
 * Reflection helpers over hutool's {@link ReflectUtil}.
 */
public final class ReflectUtils {

    /**
     * Static members only; no instances.
     */
    private ReflectUtils() {
    }

    /** A new instance of the class, or null when none can be made. */
    public static Object newInstance(Class<?> type) {
        return ReflectUtil.newInstanceIfPossible(type);
    }
}
