/*
 * Interface for a typed resource that reports its size and class, returns the object, and can be
 * recycled.
 */
package com.nornenix.future;

import android.support.annotation.NonNull;

public interface ResourceHolder<Z> {
    int getSize();

    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    void recycle();
}
