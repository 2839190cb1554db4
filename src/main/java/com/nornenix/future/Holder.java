/*
 * Generic interface with no members, so it gives implementers nothing to provide.
 */
package com.nornenix.future;

public interface Holder<T> {
}
