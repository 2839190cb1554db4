/*
 * Constructor accepts a saveDrawer flag; nothing in the class stores or uses it.
 */
package com.nornenix.future;

public class FlagConfig {

    public FlagConfig(boolean saveDrawer) {
    }
}
