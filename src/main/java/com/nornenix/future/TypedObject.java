package com.nornenix.future;

/**
 * Lets a value object report its type by name instead of by Class.
 */
public interface TypedObject {

    /**
     * type of value object.
     */
    String getType();
}
