/*
 * Parses shape items from an animation's JSON with android.util.JsonReader. parse scans the item
 * for "ty", passes the reader, positioned just after it, to the group or ellipse reader, then
 * skips any remaining keys and closes the object. The ellipse reader takes fields by name and
 * reads position and size through parsePointValue, which builds keyframes with KeyframeParser and
 * PointParser.
 */
package com.nornenix.future;

import android.content.res.Resources;
import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one shape item of a layer by its type "ty": groups ("gr") and ellipses ("el"). Other types
 * are skipped and give null.
 */
public final class ContentModelParser {

    private ContentModelParser() {
    }

    public static ContentModel parse(JsonReader reader, Composition composition) throws IOException {
        String type = null;
        reader.beginObject();
        // Scanning stops at "ty", so keys before it are skipped and lost. For example, an ellipse
        // whose "nm" comes before "ty" ends up with a null name.
        while (type == null && reader.hasNext()) {
            if (reader.nextName().equals("ty")) {
                type = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        ContentModel model = null;
        if ("gr".equals(type)) {
            model = ItemGroupParser.parseItemGroup(reader, composition);
        } else if ("el".equals(type)) {
            model = parseEllipse(reader, composition);
        }
        // Drains whatever keys the chosen reader left, or all of them for an unknown type, so
        // endObject finds the object's end.
        while (reader.hasNext()) {
            reader.nextName();
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }

    private static EllipseShape parseEllipse(JsonReader reader, Composition composition) throws IOException {
        String name = null;
        AnimatablePointValue position = null;
        AnimatablePointValue size = null;
        boolean reversed = false;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "p":
                    position = parsePointValue(reader, composition);
                    break;
                case "s":
                    size = parsePointValue(reader, composition);
                    break;
                case "d":
                    // Direction 3 draws the ellipse the other way round.
                    reversed = reader.nextInt() == 3;
                    break;
                default:
                    reader.skipValue();
            }
        }
        // Fields missing from the JSON are passed on as null, or as false for reversed.
        return new EllipseShape(name, position, size, reversed);
    }

    /**
     * Reads {"k": value} where value is a static point or an array of keyframe objects; lengths are
     * in dp.
     */
    private static AnimatablePointValue parsePointValue(JsonReader reader, Composition composition) throws IOException {
        // The system display density is passed to every keyframe parse as its scale.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        List<Keyframe<PointF>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if (!reader.nextName().equals("k")) {
                reader.skipValue();
                continue;
            }
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                // A number right after '[' means one static point rather than a list of keyframe
                // objects; for example, [100, 50] becomes a single keyframe.
                if (reader.peek() == JsonToken.NUMBER) {
                    // A static point written as [x, y].
                    keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, PointParser.INSTANCE, false));
                    while (reader.hasNext()) {
                        // Skips any values left in the array after the point, so endArray finds
                        // the array's end.
                        reader.skipValue();
                    }
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, PointParser.INSTANCE, true));
                    }
                    // Each keyframe but the last ends where the next one starts.
                    for (int i = 0; i + 1 < keyframes.size(); i++) {
                        // For example, start frames 0, 30 and 60 give the first two keyframes end
                        // frames 30 and 60; the last keeps whatever KeyframeParser set.
                        keyframes.get(i).endFrame = keyframes.get(i + 1).startFrame;
                    }
                }
                reader.endArray();
            } else {
                keyframes.add(KeyframeParser.parseKeyframe(reader, composition, scale, PointParser.INSTANCE, false));
            }
        }
        reader.endObject();
        return new AnimatablePointValue(keyframes);
    }
}
