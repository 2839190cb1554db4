/*
 * Abstract over the content type T: subclasses write the content to os in copyStream and release
 * it in consumeStream, which comes after the copy.
 */
package com.nornenix.future;

import android.content.Context;

import java.io.OutputStream;

/**
 * Moves an image's content of type T into the disk cache (Sketch's AbsDiskCacheUriModel): copies it
 * to the cache's output stream, then releases it.
 */
public abstract class StreamTranscoder<T> {

    public abstract void copyStream(T content, OutputStream os) throws Exception;

    public abstract void consumeStream(T content, Context context);
}
