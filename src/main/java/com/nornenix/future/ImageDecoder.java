/*
 * Decodes an image from the file named by the cache key into a DecodedImage that keeps the key,
 * URIs, attributes and source. The stream is always closed, and a null decode result becomes an
 * IOException, so a successful return always carries a bitmap.
 */
package com.nornenix.future;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import me.panpf.sketch.request.ImageFrom;

public final class ImageDecoder {

    private ImageDecoder() {
    }

    /**
     * Decodes the cached file whose path is the cache key, with the given options.
     *
     * @throws IOException when the file holds no image the platform can decode
     */
    public static DecodedImage decode(String imageUri, String requestUri, ImageAttrs imageAttrs,
                                      ImageFrom imageFrom, DecodeOptions options, String cacheKey)
            throws IOException {
        Bitmap bitmap;
        // The cache key serves as the file path; a missing file throws FileNotFoundException, an
        // IOException.
        InputStream in = new BufferedInputStream(new FileInputStream(cacheKey));
        try {
            // DecodeOptions is passed where BitmapFactory expects its Options, so the caller's
            // sample size and other settings apply here.
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            // In finally, so the file is released even when decoding throws.
            Utils.close(in);
        }
        // decodeStream returns null for data it cannot decode.
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imageUri + " from " + cacheKey);
        }
        return new DecodedImage(cacheKey, imageUri, requestUri, imageAttrs, imageFrom, bitmap);
    }
}
