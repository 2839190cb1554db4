/*
 * An interface for a named drawable piece that is told which sibling pieces come before and after
 * it.
 */
package com.nornenix.future;

import java.util.List;

/**
 * A drawable piece of a shape layer, with a name and the pieces before and after it.
 */
public interface ContentElement {
    String getName();

    void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter);
}
