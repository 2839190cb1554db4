/*
 * Image source backed by a StreamCache.StreamSource: streams are opened from it, and decoding is
 * delegated to ImageDecoder. The ImageFrom given at construction and the source's cache key are
 * passed along with each decode. A keepInMemory flag, false until set, is stored through a
 * chainable setter; this class only stores it.
 */
package com.nornenix.future;

import java.io.IOException;
import java.io.InputStream;

import me.panpf.sketch.decode.NotFoundGifLibraryException;
import me.panpf.sketch.request.ImageFrom;

public class StreamImageSource implements ImageSource {
    public StreamCache.StreamSource streamSource;
    public ImageFrom imageFrom;
    public boolean keepInMemory;

    public StreamImageSource(StreamCache.StreamSource streamSource, ImageFrom imageFrom) {
        this.streamSource = streamSource;
        this.imageFrom = imageFrom;
    }

    public StreamCache.StreamSource getStreamSource() {
        return streamSource;
    }

    public boolean isKeepInMemory() {
        return keepInMemory;
    }

    @Override
    public InputStream openStream() throws IOException {
        return streamSource.openStream();
    }

    @Override
    public ImageFrom getImageFrom() {
        return imageFrom;
    }

    @Override
    public DecodedImage decode(String imageUri, String requestUri,
                               ImageAttrs imageAttrs, DecodeOptions options)
            throws IOException, NotFoundGifLibraryException {
        // Adds this source's ImageFrom and the stream source's cache key to the caller's
        // arguments.
        return ImageDecoder.decode(imageUri, requestUri, imageAttrs, getImageFrom(), options, streamSource.getCacheKey());
    }


    /**
     * Sets the keepInMemory flag and returns this source.
     */
    public StreamImageSource setKeepInMemory(boolean keepInMemory) {
        this.keepInMemory = keepInMemory;
        return this;
    }
}
