package com.nornenix.future;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * A content element that a key path can reach and set value callbacks on.
 */
public interface KeyPathTarget extends ContentElement {

    /**
     * Adds to accumulator the resolved key path of this element when keyPath reaches it at depth.
     */
    void resolveKeyPath(ElementKeyPath keyPath, int depth, List<ElementKeyPath> accumulator,
                        ElementKeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback);
}
