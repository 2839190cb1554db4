/*
 * A ResourceKey that turns a resource holder into another of the same type at a target width and
 * height.
 */
package com.nornenix.future;

import android.content.Context;
import android.support.annotation.NonNull;

public interface ResourceTransformer<T> extends ResourceKey {
    @NonNull
    ResourceHolder<T> transform(@NonNull Context context,
                                @NonNull ResourceHolder<T> resource, int outWidth, int outHeight);
}
