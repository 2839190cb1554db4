package com.nornenix.future;

/**
 * The data side of its screen; it holds nothing yet.
 */
public class AboutUsModel {
}
