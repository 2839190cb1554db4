package com.nornenix.future;

/**
 * The settings an AnimatedViewHost animates its visibility changes with.
 */
public class TransitionConfig {
}
