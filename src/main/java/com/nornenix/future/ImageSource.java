/*
 * Abstracts one origin of image bytes: a raw stream, where the bytes came from, and a decode that
 * yields a DecodedImage.
 */
package com.nornenix.future;

import java.io.IOException;
import java.io.InputStream;

import me.panpf.sketch.decode.NotFoundGifLibraryException;
import me.panpf.sketch.request.ImageFrom;

/**
 * Where an image's bytes come from (Sketch's DataSource): opens them and decodes them.
 */
public interface ImageSource {

    InputStream openStream() throws IOException;

    ImageFrom getImageFrom();

    /**
     * Besides IOException, decoding may throw NotFoundGifLibraryException.
     */
    DecodedImage decode(String imageUri, String requestUri, ImageAttrs imageAttrs, DecodeOptions options)
            throws IOException, NotFoundGifLibraryException;
}
