/*
 * The contract a shape view uses to look up each attribute's index in its styleable array. There
 * is one int-returning method per attribute, covering shape, size, corner radii, solid and stroke
 * colors per state, dashes, gradient and shadow.
 */
package com.nornenix.future;

/**
 * Maps each shape attribute to its index in a shape layout styleable (ShapeView's
 * IShapeDrawableStyleable), under the xxxAttr() names ShapeAttrIds implements.
 */
public interface AttrResolver {
    int strokeWidthAttr();

    /**
     * Unlike the xxxAttr methods, these two use the getPrimaryAttr and getSecondaryAttr names;
     * AttrHelper offers static versions of both that return 0.
     */
    int getPrimaryAttr();

    int getSecondaryAttr();

    int heightAttr();

    int dashWidthAttr();

    int shadowSizeAttr();

    int strokeColorAttr();

    int centerColorAttr();

    int thicknessAttr();

    int gradientTypeAttr();

    int strokeSelectedColorAttr();

    int topLeftRadiusAttr();

    int strokeDisabledColorAttr();

    int solidDisabledColorAttr();

    int strokeFocusedColorAttr();

    int useLevelAttr();

    int thicknessRatioAttr();

    int radiusAttr();

    int endColorAttr();

    int solidPressedColorAttr();

    int widthAttr();

    int innerRadiusAttr();

    int startColorAttr();

    int innerRadiusRatioAttr();

    int gradientRadiusAttr();

    int shadowOffsetYAttr();

    int dashGapAttr();

    int centerYAttr();

    int shadowOffsetXAttr();

    int centerXAttr();

    int solidColorAttr();

    int solidSelectedColorAttr();

    int shadowColorAttr();

    int topRightRadiusAttr();

    int bottomRightRadiusAttr();

    int solidFocusedColorAttr();

    int strokePressedColorAttr();

    int angleAttr();

    int shapeAttr();

    int bottomLeftRadiusAttr();
}
