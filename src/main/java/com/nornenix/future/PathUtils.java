/*
 * Trims an Android Path in place to part of its length, using PathMeasure.
 */
package com.nornenix.future;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.Nullable;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * Cuts the path down to the trim's part of its length, wrapping round the end of the path where
     * the offset moves the part past it. A null trim, or one that keeps the whole path, leaves the
     * path as it is; an empty part empties it.
     */
    public static void applyTrimPath(Path path, @Nullable TrimPathElement trim) {
        if (trim == null) {
            return;
        }
        // Start and end are percentages: 25 becomes 0.25.
        float startFraction = trim.getStart() / 100f;
        float endFraction = trim.getEnd() / 100f;
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        // Leaves the path unchanged for paths shorter than one unit, or when the trim spans the
        // whole length to within 1%, such as start 0 and end 100.
        if (length < 1f || Math.abs(Math.abs(endFraction - startFraction) - 1f) < 0.01f) {
            return;
        }
        // The offset is in degrees of a full turn: 90 on a path 200 long shifts by 50.
        float shift = trim.getOffset() / 360f * length;
        // Min and max make it irrelevant whether start is below end.
        float from = Math.min(startFraction, endFraction) * length + shift;
        float to = Math.max(startFraction, endFraction) * length + shift;
        // Equal start and end give an empty part, so the path is cleared.
        if (to - from <= 0f) {
            path.reset();
            return;
        }
        // Brings from into [0, length); the part may then run past the end.
        float wrap = (float) Math.floor(from / length) * length;
        // For length 200 with from -30 and to 20, floor gives -1, so wrap is -200 and the part
        // becomes 170 to 220.
        from -= wrap;
        to -= wrap;

        Path trimmed = new Path();
        // Passing true starts each piece with a move, so the wrapped piece is not joined to the
        // first by a line.
        measure.getSegment(from, Math.min(to, length), trimmed, true);
        if (to > length) {
            Path rest = new Path();
            // The overflow is taken from the start of the path: to 220 on length 200 adds the
            // segment 0 to 20.
            measure.getSegment(0f, to - length, rest, true);
            trimmed.addPath(rest);
        }
        // The caller's Path object keeps its identity; only its contents are replaced.
        path.set(trimmed);
    }
}
