/*
 * Interface with no members, usable only as a type tag.
 */
package com.nornenix.future;

public interface Marker {}
