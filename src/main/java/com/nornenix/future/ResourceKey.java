package com.nornenix.future;

import com.bumptech.glide.load.Key;

/**
 * A cache key of the image loader: Glide's Key under the app's name.
 */
public interface ResourceKey extends Key {
}
