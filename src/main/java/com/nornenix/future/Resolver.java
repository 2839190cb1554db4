package com.nornenix.future;

/**
 * Turns the raw value a LazyValue holds into the form it is read as.
 */
public interface Resolver {
}
