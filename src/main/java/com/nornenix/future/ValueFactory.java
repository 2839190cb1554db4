package com.nornenix.future;

/**
 * The resolver a lazy value falls back on when it is given none.
 */
public interface ValueFactory extends Resolver {
}
