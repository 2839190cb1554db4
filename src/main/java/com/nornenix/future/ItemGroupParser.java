/*
 * Reads a shape group from a JSON object whose opening brace the caller has already consumed and
 * whose closing brace it consumes afterwards. The nm property gives the name, and the it array
 * gives the content items. Any other property is skipped.
 */
package com.nornenix.future;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItemGroupParser {

    public static ShapeGroup parseItemGroup(JsonReader reader, Composition loader) throws IOException {
        String name = null;
        List<ContentModel> items = new ArrayList<>();

        while (reader.hasNext()) {
            String propertyName = reader.nextName();
            switch (propertyName) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "it":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentModel item = ContentModelParser.parse(reader, loader);
                        // Items the content parser returns as null are dropped, so the list holds
                        // only parsed models.
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        // When no nm property appears, the group is built with a null name.
        return new ShapeGroup(name, items);
    }
}
