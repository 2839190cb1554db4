/*
 * A JSON reader for one value type; for example, scale 2 turns a length of 10 into 20.
 */
package com.nornenix.future;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one animation value from JSON, multiplying lengths by scale.
 */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
