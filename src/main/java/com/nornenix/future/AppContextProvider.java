package com.nornenix.future;

/**
 * The application context holder, under another name: see AppContext.
 */
public class AppContextProvider extends AppContext {
}
