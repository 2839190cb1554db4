package com.nornenix.future;

import android.support.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TextRunKey {
    public final char delimiter;
    public final String text;
    public final String locale;
    public final double ratio;
    public final List<TextRun> runs;

    /**
     * The chartype argument is stored as locale.
     */
    public TextRunKey(List<TextRun> runs, char delimiter, double length, double ratio, String chartype, String text) {
        this.runs = runs;
        this.delimiter = delimiter;
        this.ratio = ratio;
        this.locale = chartype;
        this.text = text;
    }

    /**
     * Folds the fields in order, starting from 0 with multiplier 31; text and locale must be
     * non-null or this throws.
     */
    public static int combineHash(char delimiter, String text, String locale) {
        int result = 0;
        // The char widens to its code value, so a ',' delimiter makes result 44 here.
        result = 31 * result + delimiter;
        result = 31 * result + text.hashCode();
        result = 31 * result + locale.hashCode();
        return result;
    }

    @Override
    public int hashCode() {
        return combineHash(delimiter, text, locale);
    }

    /** Keys are equal when delimiter, text and locale match, the fields hashCode folds. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextRunKey)) return false;
        TextRunKey other = (TextRunKey) o;
        return delimiter == other.delimiter && text.equals(other.text) && locale.equals(other.locale);
    }

    public double getRatio() {
        return ratio;
    }

    public List<TextRun> getRuns() {
        return runs;
    }
}
