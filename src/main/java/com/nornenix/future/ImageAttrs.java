/*
 * Describes a decoded image. All fields are public and mutable, so they can also be changed
 * directly, not only through resetSize.
 */
package com.nornenix.future;

/**
 * An image's mime type, size and exif orientation. resetSize changes the size without changing
 * mimeType or exifOrientation.
 */
public class ImageAttrs {

    public int width;

    public int height;

    /**
     * Kept as given; nothing here interprets it.
     */
    public int exifOrientation;

    public String mimeType;

    public ImageAttrs(String mimeType, int width, int height, int exifOrientation) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.exifOrientation = exifOrientation;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getExifOrientation() {
        return exifOrientation;
    }

    /**
     * Used when the decoded size differs from the stored one. Type and orientation stay as they
     * were.
     */
    public void resetSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
