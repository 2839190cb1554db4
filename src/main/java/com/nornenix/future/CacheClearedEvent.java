package com.nornenix.future;

/**
 * Posted once the app's cache folders have been emptied.
 */
public class CacheClearedEvent {
}
