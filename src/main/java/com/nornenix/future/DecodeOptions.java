package com.nornenix.future;

import android.graphics.BitmapFactory;

/**
 * The bitmap options an image is decoded with.
 */
public class DecodeOptions extends BitmapFactory.Options {
}
