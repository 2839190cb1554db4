/*
 * A single step; ZipTransformer chains these, giving each one the previous output.
 */
package com.nornenix.future;

/**
 * One step of a transform: takes a value and gives the transformed value.
 */
public interface TransformSpec<T> {
    T apply(T input);
}
