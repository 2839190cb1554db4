/*
 * Supplies a ValueFactory implementation with an empty body, so it takes everything from that
 * interface.
 */
package com.nornenix.future;

public class DefaultValueFactory implements ValueFactory {
}
