/*
 * Two mutable static doubles that hold a shared default width and height.
 */
package com.nornenix.future;

public class DefaultSizes {
    public static double defaultWidth;
    public static double defaultHeight;
}
