/*
 * Helpers for reading animation JSON with Android's JsonReader. It has no instances.
 */
package com.nornenix.future;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Reads a number, or the first number of an array (animation files write one-dimensional
     * values both as 2 and as [2]); the rest of the array is skipped.
     */
    public static float readFloat(JsonReader reader) throws IOException {
        // peek doesn't consume, so the matching branch still reads the token.
        JsonToken token = reader.peek();
        if (token == JsonToken.NUMBER) {
            return (float) reader.nextDouble();
        }
        if (token == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            // An empty array throws here, because there is no number to read.
            float value = (float) reader.nextDouble();
            // Skipping the rest means [2, 3] reads as 2 and leaves 3 unused.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            // Consuming the closing bracket leaves the reader just after the array for the caller.
            reader.endArray();
            return value;
        }
        // Strings, null, objects and booleans are rejected.
        throw new IllegalArgumentException("Expected a number or an array, found " + token);
    }
}
