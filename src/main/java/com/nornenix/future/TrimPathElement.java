/*
 * An immutable trim description: the constructor fixes the name, type, start, end and offset, and
 * the getters only read them back.
 */
package com.nornenix.future;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Trims the paths of a layer to a part of their length: start and end in percent of the length,
 * offset in degrees (360 is the whole length). Simultaneously trims each path on its own.
 */
public class TrimPathElement implements ContentElement {

    private final String name;
    /**
     * One of Lottie's ShapeTrimPath.Type values, which chooses between trimming all paths together
     * and trimming each one separately.
     */
    private final ShapeTrimPath.Type type;
    /**
     * With start 0 and end 50, the first half of each path's length is kept.
     */
    private final float start;
    private final float end;
    /**
     * In degrees of the whole length: an offset of 90 shifts the kept part by a quarter of the
     * length.
     */
    private final float offset;
    private final List<KeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPathElement(String name, ShapeTrimPath.Type type, float start, float end, float offset) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Left empty, so the trim keeps no reference to the contents around it.
     */
    @Override
    public void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter) {
    }

    public ShapeTrimPath.Type getType() {
        return type;
    }

    public void addListener(KeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    public float getStart() {
        return start;
    }

    public float getEnd() {
        return end;
    }

    public float getOffset() {
        return offset;
    }
}
