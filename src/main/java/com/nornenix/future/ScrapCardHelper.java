/*
 * getInstance always returns the single instance created when the class loads.
 */
package com.nornenix.future;

/**
 * The one scratch-card helper of the process; it holds nothing yet.
 */
public class ScrapCardHelper {
    private static final ScrapCardHelper INSTANCE = new ScrapCardHelper();

    public static ScrapCardHelper getInstance() {
        return INSTANCE;
    }
}
