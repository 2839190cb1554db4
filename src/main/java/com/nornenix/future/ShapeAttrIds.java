/*
 * Maps each attribute role requested through AttrResolver to its index within the
 * ShapeRelativeLayout styleable. Shared parsing code can then read values for that layout from a
 * TypedArray. The primary and secondary attributes are not fixed here; AttrHelper resolves them
 * from this resolver.
 */
package com.nornenix.future;

import com.hjq.shape.R;

public final class ShapeAttrIds implements AttrResolver {
    /**
     * Like every index returned here, this is only meaningful against a TypedArray obtained with
     * the ShapeRelativeLayout styleable array.
     */
    @Override
    public int strokeWidthAttr() {
        return R.styleable.ShapeRelativeLayout_shape_strokeWidth;
    }

    /**
     * Not a constant: the value comes from AttrHelper, which receives this resolver as its
     * argument.
     */
    @Override
    public int getPrimaryAttr() {
        return AttrHelper.getPrimaryAttr(this);
    }

    /**
     * Resolved the same way as the primary attribute, by passing this instance to AttrHelper.
     */
    @Override
    public int getSecondaryAttr() {
        return AttrHelper.getSecondaryAttr(this);
    }

    @Override
    public int heightAttr() {
        return R.styleable.ShapeRelativeLayout_shape_height;
    }

    @Override
    public int dashWidthAttr() {
        return R.styleable.ShapeRelativeLayout_shape_dashWidth;
    }

    @Override
    public int shadowSizeAttr() {
        return R.styleable.ShapeRelativeLayout_shape_shadowSize;
    }

    /**
     * Base stroke color. The selected, disabled, focused and pressed stroke variants below each
     * map to their own separate index.
     */
    @Override
    public int strokeColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_strokeColor;
    }

    /**
     * Gradient colors come as start, center and end indexes, alongside gradient type, radius,
     * angle and center X/Y.
     */
    @Override
    public int centerColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_centerColor;
    }

    @Override
    public int thicknessAttr() {
        return R.styleable.ShapeRelativeLayout_shape_thickness;
    }

    @Override
    public int gradientTypeAttr() {
        return R.styleable.ShapeRelativeLayout_shape_gradientType;
    }

    @Override
    public int strokeSelectedColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_strokeSelectedColor;
    }

    /**
     * Per-corner radius. It sits beside topRight, bottomRight and bottomLeft, and apart from the
     * single radius index from radiusAttr.
     */
    @Override
    public int topLeftRadiusAttr() {
        return R.styleable.ShapeRelativeLayout_shape_topLeftRadius;
    }

    @Override
    public int strokeDisabledColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_strokeDisabledColor;
    }

    /**
     * The solid fill has the same set of state variants as the stroke: base, selected, disabled,
     * focused and pressed, each its own index.
     */
    @Override
    public int solidDisabledColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_solidDisabledColor;
    }

    @Override
    public int strokeFocusedColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_strokeFocusedColor;
    }

    /**
     * Both a use-level flag and ratio-based sizes (thicknessRatio, innerRadiusRatio) are exposed
     * next to their absolute counterparts.
     */
    @Override
    public int useLevelAttr() {
        return R.styleable.ShapeRelativeLayout_shape_useLevel;
    }

    @Override
    public int thicknessRatioAttr() {
        return R.styleable.ShapeRelativeLayout_shape_thicknessRatio;
    }

    @Override
    public int radiusAttr() {
        return R.styleable.ShapeRelativeLayout_shape_radius;
    }

    @Override
    public int endColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_endColor;
    }

    @Override
    public int solidPressedColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_solidPressedColor;
    }

    @Override
    public int widthAttr() {
        return R.styleable.ShapeRelativeLayout_shape_width;
    }

    @Override
    public int innerRadiusAttr() {
        return R.styleable.ShapeRelativeLayout_shape_innerRadius;
    }

    @Override
    public int startColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_startColor;
    }

    @Override
    public int innerRadiusRatioAttr() {
        return R.styleable.ShapeRelativeLayout_shape_innerRadiusRatio;
    }

    @Override
    public int gradientRadiusAttr() {
        return R.styleable.ShapeRelativeLayout_shape_gradientRadius;
    }

    /**
     * The shadow is described by four separate indexes: color, size, and X and Y offsets.
     */
    @Override
    public int shadowOffsetYAttr() {
        return R.styleable.ShapeRelativeLayout_shape_shadowOffsetY;
    }

    /**
     * Dashing uses two indexes, dash width and dash gap, both separate from the stroke width.
     */
    @Override
    public int dashGapAttr() {
        return R.styleable.ShapeRelativeLayout_shape_dashGap;
    }

    @Override
    public int centerYAttr() {
        return R.styleable.ShapeRelativeLayout_shape_centerY;
    }

    @Override
    public int shadowOffsetXAttr() {
        return R.styleable.ShapeRelativeLayout_shape_shadowOffsetX;
    }

    @Override
    public int centerXAttr() {
        return R.styleable.ShapeRelativeLayout_shape_centerX;
    }

    @Override
    public int solidColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_solidColor;
    }

    @Override
    public int solidSelectedColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_solidSelectedColor;
    }

    @Override
    public int shadowColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_shadowColor;
    }

    @Override
    public int topRightRadiusAttr() {
        return R.styleable.ShapeRelativeLayout_shape_topRightRadius;
    }

    @Override
    public int bottomRightRadiusAttr() {
        return R.styleable.ShapeRelativeLayout_shape_bottomRightRadius;
    }

    @Override
    public int solidFocusedColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_solidFocusedColor;
    }

    @Override
    public int strokePressedColorAttr() {
        return R.styleable.ShapeRelativeLayout_shape_strokePressedColor;
    }

    @Override
    public int angleAttr() {
        return R.styleable.ShapeRelativeLayout_shape_angle;
    }

    /**
     * Unlike every other method here, this maps to the styleable entry for the bare shape
     * attribute, which has no suffix.
     */
    @Override
    public int shapeAttr() {
        return R.styleable.ShapeRelativeLayout_shape;
    }

    @Override
    public int bottomLeftRadiusAttr() {
        return R.styleable.ShapeRelativeLayout_shape_bottomLeftRadius;
    }
}
