/*
 * Stores one ellipse's name, animatable centre and size, and direction flag exactly as given; the
 * class only reads them back and computes nothing itself.
 */
package com.nornenix.future;

/**
 * An ellipse item of a shape layer: its centre position, its size, and whether it is drawn the
 * other way round.
 */
public class EllipseShape implements ContentModel {

    private final String name;
    /**
     * position and size are the caller's objects, not copies, so the animated values are shared
     * with whoever built this model.
     */
    private final AnimatablePointValue position;
    private final AnimatablePointValue size;
    private final boolean reversed;

    public EllipseShape(String name, AnimatablePointValue position, AnimatablePointValue size, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
    }

    public String getName() {
        return name;
    }

    public AnimatablePointValue getPosition() {
        return position;
    }

    public AnimatablePointValue getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }
}
