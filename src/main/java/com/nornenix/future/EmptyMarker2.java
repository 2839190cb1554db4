/*
 * Class with no fields, methods or declared supertype.
 */
package com.nornenix.future;

public class EmptyMarker2 {
}
