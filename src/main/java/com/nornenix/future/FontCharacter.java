/*
 * Describes one glyph of an animation font: its character, family, style, advance width and the
 * shape groups that draw it. A glyph's identity is its character, family and style only, and
 * hashFor lets callers compute that same hash without building an instance.
 */
package com.nornenix.future;

import android.support.annotation.RestrictTo;

import java.util.List;

/**
 * The annotation restricts the class to its own library; lint reports uses from outside it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontCharacter {
    public final char character;
    public final String fontFamily;
    public final String style;
    public final double width;
    public final List<ShapeGroup> shapes;

    /**
     * The size argument is not stored.
     */
    public FontCharacter(List<ShapeGroup> shapes, char character, double size, double width, String style, String fontFamily) {
        // The shapes list is kept as given, so later changes by the caller show through getShapes.
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    /**
     * Folds the fields in order, starting from 0 with multiplier 31; fontFamily and style must be
     * non-null or this throws.
     */
    public static int hashFor(char character, String fontFamily, String style) {
        int result = 0;
        // The char widens to its code value, so a ',' character makes result 44 here.
        result = 31 * result + character;
        result = 31 * result + fontFamily.hashCode();
        result = 31 * result + style.hashCode();
        return result;
    }

    @Override
    public int hashCode() {
        return hashFor(character, fontFamily, style);
    }

    /** Characters are equal when character, fontFamily and style match, the fields hashCode folds. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FontCharacter)) return false;
        FontCharacter other = (FontCharacter) o;
        // width and shapes are not compared, so two glyphs that differ only there are equal; a
        // null family or style throws here.
        return character == other.character && fontFamily.equals(other.fontFamily) && style.equals(other.style);
    }

    public double getWidth() {
        return width;
    }

    public List<ShapeGroup> getShapes() {
        return shapes;
    }
}
