package com.nornenix.future;

/**
 * The app's date helper under the name the step models use: see DateUtils.
 */
public class DateFormatter extends DateUtils {
}
