package com.nornenix.future;

import java.util.List;

/**
 * A named group of shape items, in drawing order.
 */
public class TextRun implements ContentModel {

    public final String name;
    public final List<ContentModel> items;

    public TextRun(String name, List<ContentModel> items) {
        this.name = name;
        this.items = items;
    }
}
