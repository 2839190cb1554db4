/*
 * Keeps the steps as passed, without copying them; subclasses turn them into a Transformer in
 * createTransformer.
 */
package com.nornenix.future;

import java.util.List;

/**
 * Builds transformers that run a fixed list of transform steps.
 */
public abstract class TransformFactoryBase<I, O> {

    protected final List<TransformSpec<I>> transforms;

    public TransformFactoryBase(List<TransformSpec<I>> transforms) {
        this.transforms = transforms;
    }

    public abstract Transformer<I, O> createTransformer();
}
