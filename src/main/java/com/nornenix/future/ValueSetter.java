/*
 * One callback, setValue, that gives the raw JSON value to the implementing object.
 */
package com.nornenix.future;

/**
 * A type that reads itself from a JSON value (hutool's JSONBeanParser): JsonConverter makes one and
 * passes it the value.
 */
public interface ValueSetter {

    void setValue(Object value);
}
