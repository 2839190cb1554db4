package com.nornenix.future;

/**
 * Marks the presenter or model of one screen; the screen's calls go through its class directly.
 */
public interface AboutUsContract {
}
