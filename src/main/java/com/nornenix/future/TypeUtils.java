/*
 * One static helper that passes the type to hutool's TypeUtil.getClass, which gives a Class back
 * unchanged.
 */
package com.nornenix.future;

import cn.hutool.core.util.TypeUtil;

import java.lang.reflect.Type;

/**
 * Type helpers over hutool's {@link TypeUtil}.
 */
public final class TypeUtils {

    private TypeUtils() {
    }

    /** The class of the type (a parameterised type's raw class), or null. */
    public static Class<?> getRawClass(Type type) {
        return TypeUtil.getClass(type);
    }
}
