/*
 * Static defaults for resolvers and styleables. Every method ignores its argument and returns 0,
 * so a resolver that delegates here reports 0 for these attributes.
 */
package com.nornenix.future;

/**
 * The shared default attributes of the two shape resolvers (ShapeView's desugared interface
 * defaults): a layout without checked-state attributes reports index 0, as the library does.
 */
public final class AttrHelper {

    private AttrHelper() {
    }

    public static int getPrimaryAttr(AttrResolver resolver) {
        return 0;
    }

    public static int getSecondaryAttr(AttrResolver resolver) {
        return 0;
    }

    public static int getDefaultSize(ShapeStyleable styleable) {
        return 0;
    }

    public static int getDefaultColor(ShapeStyleable styleable) {
        return 0;
    }
}
