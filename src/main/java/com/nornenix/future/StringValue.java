/*
 * Anything that can give its value as a plain string.
 */
package com.nornenix.future;

public interface StringValue {
    String getAsString();
}
