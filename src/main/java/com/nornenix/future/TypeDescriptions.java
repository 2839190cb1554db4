/*
 * A static helper for the text of conversion error messages.
 */
package com.nornenix.future;

import cn.hutool.core.util.ObjectUtil;

import java.lang.reflect.Type;

/**
 * Names a target type in conversion messages.
 */
public final class TypeDescriptions {

    private TypeDescriptions() {
    }

    /** The raw class, or the type itself when it has none. */
    public static Object describe(Class<?> rawClass, Type type) {
        // When rawClass is null the Type itself is returned, so a message can still name a type
        // that has no class.
        return ObjectUtil.defaultIfNull(rawClass, type);
    }
}
