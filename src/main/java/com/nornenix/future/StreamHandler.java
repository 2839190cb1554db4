/*
 * Fixes InputStream handling as final: copyStream copies all input to the output in 8 KB chunks,
 * and consumeStream only closes the input.
 */
package com.nornenix.future;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamHandler extends StreamTranscoder<InputStream> {
    public StreamHandler() {
    }

    @Override
    public final void copyStream(InputStream input, OutputStream os) throws Exception {
        byte[] buffer = new byte[8192];

        int count;
        // The loop ends only when read returns -1 at end of stream.
        while((count = input.read(buffer)) >= 0) {
            os.write(buffer, 0, count);
        }

    }

    @Override
    public final void consumeStream(InputStream input, Context context) {
        Utils.close(input);
    }
}
