/*
 * Base for a value kept raw together with the resolver that later casts it; subclasses read both
 * fields.
 */
package com.nornenix.future;

/**
 * Holds a raw value together with the resolver that casts it when it is read.
 */
public abstract class LazyValue {

    protected final Object value;

    protected final Resolver resolver;

    public LazyValue(Object value, Resolver resolver) {
        this.value = value;
        this.resolver = resolver;
    }
}
