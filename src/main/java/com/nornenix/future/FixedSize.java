/*
 * Integer width and height pair with value equality, so instances with the same dimensions compare
 * equal and hash alike.
 */
package com.nornenix.future;

import java.util.Locale;

public class FixedSize {
    public int width, height;

    public FixedSize(int w, int h) {
        width = w;
        height = h;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (o instanceof FixedSize) {
            FixedSize c = (FixedSize) o;
            return width == c.width && height == c.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, 10×20 hashes to 31·10+20 = 330 and 20×10 hashes to 630.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits in ASCII whatever the default locale is.
        return String.format(Locale.US, "FixedSize(%dx%d)", width, height);
    }
}
