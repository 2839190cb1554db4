/*
 * Builds ZipTransformer instances that apply the factory's transform specs to a Zip, producing a
 * Zip.
 */
package com.nornenix.future;

import java.util.List;

public class ZipTransformFactory extends TransformFactoryBase<Zip, Zip> {

    public ZipTransformFactory(List<TransformSpec<Zip>> transforms) {
        super(transforms);
    }

    @Override
    public Transformer<Zip, Zip> createTransformer() {
        return new ZipTransformer(transforms);
    }
}
