package com.nornenix.future;

import freemarker.template.TemplateModelException;

import java.util.regex.Pattern;

/**
 * The flags string of the regular-expression built-ins (FreeMarker's RegexpHelper). The low 32 bits
 * are {@link Pattern} flags; bit 32 (the r flag) selects the regular-expression path.
 */
public final class SplitFlags {

    public static final long CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;
    private static final long MULTILINE = Pattern.MULTILINE;
    private static final long COMMENTS = Pattern.COMMENTS;
    private static final long DOTALL = Pattern.DOTALL;
    /**
     * Bit 32 lies above every Pattern flag, which all fit in an int, so REGEXP can share the long
     * with them without clashing.
     */
    public static final long REGEXP = 0x1_0000_0000L;

    private SplitFlags() {
    }

    /** Reads the flag letters i, m, c, s and r; other letters are ignored, as in FreeMarker. */
    public static long parse(String flagString) {
        // Letters are ORed in, so repeats do nothing and an empty string gives 0. For example,
        // "ri" gives REGEXP | CASE_INSENSITIVE.
        long flags = 0;
        for (int i = 0; i < flagString.length(); i++) {
            switch (flagString.charAt(i)) {
                case 'i': flags |= CASE_INSENSITIVE; break;
                case 'm': flags |= MULTILINE; break;
                case 'c': flags |= COMMENTS; break;
                case 's': flags |= DOTALL; break;
                case 'r': flags |= REGEXP; break;
                default: break;
            }
        }
        return flags;
    }

    /** Rejects the flags that only a regular expression can honour (m, s, c) when it has none. */
    public static void check(String builtInName, long flags) throws TemplateModelException {
        // Only the first match in the order m, s, c is reported, so "sm" reports "m". The r bit is
        // not consulted here, and any of the three throws even when r is set.
        String flag;
        if ((flags & MULTILINE) != 0) {
            flag = "m";
        } else if ((flags & DOTALL) != 0) {
            flag = "s";
        } else if ((flags & COMMENTS) != 0) {
            flag = "c";
        } else {
            return;
        }
        throw new TemplateModelException("?" + builtInName + " doesn't support the \"" + flag
                + "\" flag without the \"r\" flag.");
    }

    /**
     * Takes an int, so a long from parse must be narrowed first. The int cast keeps the Pattern
     * bits and drops REGEXP.
     */
    public static Pattern compile(String regex, int flags) {
        return Pattern.compile(regex, flags);
    }
}
