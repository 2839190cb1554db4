/*
 * Gives conversions one static test for whether a null or blank value may quietly convert to null.
 */
package com.nornenix.future;

import cn.hutool.core.util.StrUtil;

/**
 * Checks on values given to a conversion.
 */
public final class ConvertChecks {

    private ConvertChecks() {
    }

    /** Whether a failed conversion of the value may give null: it is null or a blank string. */
    public static boolean isIgnorable(Object value) {
        // isBlankIfStr counts a non-string only when it is null, so 0 or an empty list is not
        // ignorable.
        return StrUtil.isBlankIfStr(value);
    }
}
