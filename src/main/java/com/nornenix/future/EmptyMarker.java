/*
 * Declares an empty public class with no members of its own.
 */
package com.nornenix.future;

public class EmptyMarker {
}
