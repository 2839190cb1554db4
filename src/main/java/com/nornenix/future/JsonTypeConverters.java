/*
 * Looks up hutool's global deserializers and wraps each as a JsonTypeConverter, so callers need no
 * hutool types.
 */
package com.nornenix.future;

import cn.hutool.json.serialize.GlobalSerializeMapping;
import cn.hutool.json.serialize.JSONDeserializer;

import java.lang.reflect.Type;

/**
 * The JSON readers registered with hutool, by type.
 */
public final class JsonTypeConverters {

    private JsonTypeConverters() {
    }

    /** The reader registered for the type, or null when there is none. */
    public static JsonTypeConverter<?> find(Type type) {
        final JSONDeserializer<?> deserializer = GlobalSerializeMapping.getDeserializer(type);
        // The method reference adapts hutool's deserializer to this interface. Each call builds a
        // new adapter around the same deserializer.
        return deserializer == null ? null : deserializer::deserialize;
    }
}
