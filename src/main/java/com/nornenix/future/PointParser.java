/*
 * Turns the reader's next JSON value into a PointF, choosing the form by the token type, and
 * multiplies both coordinates by scale. The shared INSTANCE serves as the ValueParser, and
 * parsePoint can also be called directly. Any other token raises IllegalArgumentException without
 * consuming it.
 */
package com.nornenix.future;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

/**
 * Reads a point, scaled, from an array [x, y], an object {"x": .., "y": ..} (whose members may be
 * numbers or one-element arrays) or two numbers in a row.
 */
public class PointParser implements ValueParser<PointF> {
    public static final PointParser INSTANCE = new PointParser();

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        return parsePoint(reader, scale);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        JsonToken token = reader.peek();
        // Bare numbers: the next two values are read as x and y, leaving any that follow to the
        // caller.
        if (token == JsonToken.NUMBER) {
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            // With scale 2, the numbers 3 and 4 become (6, 8).
            return new PointF(x * scale, y * scale);
        }
        if (token == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            // A third (z) coordinate is ignored.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            // endArray succeeds only once the extra values have been skipped.
            reader.endArray();
            return new PointF(x * scale, y * scale);
        }
        if (token == JsonToken.BEGIN_OBJECT) {
            // A missing member leaves that coordinate at 0, so {"x": 5} gives (5 * scale, 0).
            float x = 0f;
            float y = 0f;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "x":
                        x = JsonUtils.readFloat(reader);
                        break;
                    case "y":
                        y = JsonUtils.readFloat(reader);
                        break;
                    default:
                        // Unknown members are skipped so that the object can be closed.
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new PointF(x * scale, y * scale);
        }
        // Reached for a string, boolean or null token.
        throw new IllegalArgumentException("Cannot read a point from " + token);
    }
}
