/*
 * Resolves a key path against one element. Only an element at which the path fully ends is added,
 * under the partial path extended by its name.
 */
package com.nornenix.future;

import java.util.List;

public final class KeyPathUtils {

    private KeyPathUtils() {
    }

    /**
     * Adds the element's resolved key path to accumulator when keyPath ends at it.
     */
    public static void resolveKeyPath(ElementKeyPath keyPath, int depth, List<ElementKeyPath> accumulator,
                                      ElementKeyPath currentPartialKeyPath, KeyPathTarget content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            // The stored path carries this element's name as its last key and is bound to the
            // element.
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }
}
