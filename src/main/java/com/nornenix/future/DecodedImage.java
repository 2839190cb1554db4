/*
 * Bundles a decoded bitmap with the facts about its origin into a record whose public final fields
 * are set once in the constructor, with no null checks.
 */
package com.nornenix.future;

import android.graphics.Bitmap;

import me.panpf.sketch.request.ImageFrom;

/**
 * A decoded image with where it came from: its cache key, the image and request URIs, its
 * attributes (mime type, size, orientation) and the source kind.
 */
public class DecodedImage {

    public final String key;
    public final String imageUri;
    public final String requestUri;
    public final ImageAttrs imageAttrs;
    public final ImageFrom imageFrom;
    public final Bitmap bitmap;

    public DecodedImage(String key, String imageUri, String requestUri, ImageAttrs imageAttrs,
                        ImageFrom imageFrom, Bitmap bitmap) {
        this.key = key;
        this.imageUri = imageUri;
        this.requestUri = requestUri;
        this.imageAttrs = imageAttrs;
        this.imageFrom = imageFrom;
        // The bitmap reference is stored as given; this record neither copies nor recycles it.
        this.bitmap = bitmap;
    }
}
