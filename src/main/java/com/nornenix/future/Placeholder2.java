/*
 * Empty class with no fields or methods, so it holds no state or behaviour.
 */
package com.nornenix.future;

public class Placeholder2 {
}
