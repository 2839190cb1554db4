/*
 * A static-only helper over hutool's StrSplitter.
 */
package com.nornenix.future;

import cn.hutool.core.text.StrSplitter;

import java.util.List;

/**
 * Plain (not regular-expression) splitting for the split built-in.
 */
public final class StringSplitter {

    private StringSplitter() {
    }

    /** Splits s at each separator, keeping empty items. */
    public static String[] split(String s, String separator, boolean caseInsensitive) {
        // A limit of -1 means no cap and false turns off trimming, so "a,,b" split on "," gives
        // three items: "a", "" and "b".
        List<String> items = StrSplitter.split(s, separator, -1, false, false, caseInsensitive);
        return items.toArray(new String[0]);
    }
}
