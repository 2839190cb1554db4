package com.nornenix.future;

/**
 * The app's settings store, under the name the usage tracker reads it by: see AppSettings.
 */
public class PreferenceStore extends AppSettings {
}
