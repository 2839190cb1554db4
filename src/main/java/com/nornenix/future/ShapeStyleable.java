/*
 * One int getter per shape attribute, read through the interface so callers need not know the
 * implementing class. The getters cover the shape kind, fill, gradient, stroke and dash, the four
 * corner radii, ring sizes, and the shadow, plus default size and colour.
 */
package com.nornenix.future;

/**
 * The same styleable mapping under the getXxx() names ShapeAttributes implements.
 */
public interface ShapeStyleable {
    int getShape();

    int getSolidColor();

    int getAngle();

    int getStartColor();

    int getCenterColor();

    int getEndColor();

    int getGradientType();

    int getCenterX();

    int getCenterY();

    int getGradientRadius();

    int getUseLevel();

    int getStrokeWidth();

    int getStrokeColor();

    int getDashWidth();

    int getDashGap();

    int getRadius();

    int getTopLeftRadius();

    int getTopRightRadius();

    int getBottomLeftRadius();

    int getBottomRightRadius();

    int getInnerRadiusRatio();

    int getThicknessRatio();

    int getWidth();

    int getHeight();

    int getInnerRadius();

    int getThickness();

    /**
     * The state colours come in solid and stroke pairs, one pair each for pressed, disabled,
     * selected and focused.
     */
    int getSolidPressedColor();

    int getStrokePressedColor();

    int getSolidDisabledColor();

    int getStrokeDisabledColor();

    int getSolidSelectedColor();

    int getStrokeSelectedColor();

    int getSolidFocusedColor();

    int getStrokeFocusedColor();

    int getShadowSize();

    int getShadowColor();

    int getShadowOffsetX();

    int getShadowOffsetY();

    int getDefaultSize();

    int getDefaultColor();
}
