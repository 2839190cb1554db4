/*
 * Chains Zip steps so that each step gets the previous step's result.
 */
package com.nornenix.future;

import java.util.List;

/**
 * Runs each transform step on the archive in list order.
 */
public class ZipTransformer implements Transformer<Zip, Zip> {

    private final List<TransformSpec<Zip>> transforms;

    public ZipTransformer(List<TransformSpec<Zip>> transforms) {
        this.transforms = transforms;
    }

    @Override
    public Zip transform(Zip input) {
        // With an empty list, the same input object comes back unchanged.
        Zip result = input;
        for (TransformSpec<Zip> spec : transforms) {
            result = spec.apply(result);
        }
        return result;
    }
}
