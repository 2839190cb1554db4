/*
 * createDefault returns a new BeanWrapper on each call, typed as an ObjectWrapper.
 */
package com.nornenix.future;

/**
 * Makes the default object wrapper (FreeMarker's DefaultObjectWrapper).
 */
public final class WrapperFactory {

    private WrapperFactory() {
    }

    public static ObjectWrapper createDefault() {
        return new BeanWrapper();
    }
}
