/*
 * Stand-in for MPAndroidChart's Description under the app's own name (com.nornenix.future): the same
 * class as MHS, so a chart takes it through setDescription.
 */
package com.nornenix.future;

public class Description extends MHS {
}
