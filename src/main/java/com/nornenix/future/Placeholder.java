package com.nornenix.future;

/**
 * Declares no fields or methods.
 */
public class Placeholder {
    // Intentionally empty
}
