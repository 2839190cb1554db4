package com.nornenix.future;

import java.util.List;

/**
 * A named group of shape items, in drawing order.
 */
public class ShapeGroup implements ContentModel {

    public final String name;
    /**
     * Stored exactly as passed, without a copy. A group is itself a ContentModel, so groups can
     * nest inside other groups.
     */
    public final List<ContentModel> items;

    public ShapeGroup(String name, List<ContentModel> items) {
        this.name = name;
        this.items = items;
    }
}
