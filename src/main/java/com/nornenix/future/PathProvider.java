/*
 * Content element that supplies its outline as an Android Path, for drawing or trimming.
 */
package com.nornenix.future;

import android.graphics.Path;

/**
 * A content element that gives its outline as a path.
 */
public interface PathProvider extends ContentElement {
    Path getPath();
}
