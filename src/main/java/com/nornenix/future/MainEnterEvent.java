package com.nornenix.future;

/**
 * Posted when the app leaves the splash for the main screen.
 */
public class MainEnterEvent {
}
