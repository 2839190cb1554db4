/*
 * Maps each shape style property to its attribute index in the ShapeFrameLayout styleable array,
 * so shared code can read a ShapeFrameLayout's XML attributes through the ShapeStyleable
 * interface. Every getter except the last two returns a constant index and touches no state.
 * getDefaultSize and getDefaultColor instead pass this object to AttrHelper, which computes their
 * values.
 */
package com.nornenix.future;

/**
 *    desc   : 形状属性名解析
 */
public final class ShapeAttributes implements ShapeStyleable {

    @Override
    public int getShape() {
        // Each index is a position in R.styleable.ShapeFrameLayout, so it only reads the right
        // attribute from a TypedArray obtained with that same array.
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape;
    }

    @Override
    public int getSolidColor() {
        // This is the plain solid colour index; the pressed, disabled, selected and focused solid
        // colours further down have separate indices.
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_solidColor;
    }

    @Override
    public int getAngle() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_angle;
    }

    @Override
    public int getStartColor() {
        // The start, center and end colour indices sit beside the gradient type, center and radius
        // indices that follow; this class reports only where each one is.
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_startColor;
    }

    @Override
    public int getCenterColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_centerColor;
    }

    @Override
    public int getEndColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_endColor;
    }

    @Override
    public int getGradientType() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_gradientType;
    }

    @Override
    public int getCenterX() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_centerX;
    }

    @Override
    public int getCenterY() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_centerY;
    }

    @Override
    public int getGradientRadius() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_gradientRadius;
    }

    @Override
    public int getUseLevel() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_useLevel;
    }

    @Override
    public int getStrokeWidth() {
        // The stroke width, colour, dash width and dash gap indices are separate from the
        // state-specific stroke colours further down.
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_strokeWidth;
    }

    @Override
    public int getStrokeColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_strokeColor;
    }

    @Override
    public int getDashWidth() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_dashWidth;
    }

    @Override
    public int getDashGap() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_dashGap;
    }

    @Override
    public int getRadius() {
        // The single radius index and the four per-corner indices are distinct attributes; any
        // rule for combining them is left to the code that reads them.
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_radius;
    }

    @Override
    public int getTopLeftRadius() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_topLeftRadius;
    }

    @Override
    public int getTopRightRadius() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_topRightRadius;
    }

    @Override
    public int getBottomLeftRadius() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_bottomLeftRadius;
    }

    @Override
    public int getBottomRightRadius() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_bottomRightRadius;
    }

    @Override
    public int getInnerRadiusRatio() {
        // The ratio indices and the absolute inner radius and thickness indices below are separate
        // attributes, so a caller can tell which form a layout supplied.
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_innerRadiusRatio;
    }

    @Override
    public int getThicknessRatio() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_thicknessRatio;
    }

    @Override
    public int getWidth() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_width;
    }

    @Override
    public int getHeight() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_height;
    }

    @Override
    public int getInnerRadius() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_innerRadius;
    }

    @Override
    public int getThickness() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_thickness;
    }

    @Override
    public int getSolidPressedColor() {
        // The pressed, disabled, selected and focused colours come in solid and stroke pairs, each
        // with its own index.
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_solidPressedColor;
    }

    @Override
    public int getStrokePressedColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_strokePressedColor;
    }

    @Override
    public int getSolidDisabledColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_solidDisabledColor;
    }

    @Override
    public int getStrokeDisabledColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_strokeDisabledColor;
    }

    @Override
    public int getSolidSelectedColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_solidSelectedColor;
    }

    @Override
    public int getStrokeSelectedColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_strokeSelectedColor;
    }

    @Override
    public int getSolidFocusedColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_solidFocusedColor;
    }

    @Override
    public int getStrokeFocusedColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_strokeFocusedColor;
    }

    @Override
    public int getShadowSize() {
        // The size, colour and two offset indices together cover the shadow attributes.
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_shadowSize;
    }

    @Override
    public int getShadowColor() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_shadowColor;
    }

    @Override
    public int getShadowOffsetX() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_shadowOffsetX;
    }

    @Override
    public int getShadowOffsetY() {
        return com.hjq.shape.R.styleable.ShapeFrameLayout_shape_shadowOffsetY;
    }

    @Override
    public int getDefaultSize() {
        // Passes this instance to AttrHelper for the value; nothing is cached here.
        return AttrHelper.getDefaultSize(this);
    }

    @Override
    public int getDefaultColor() {
        return AttrHelper.getDefaultColor(this);
    }
}
