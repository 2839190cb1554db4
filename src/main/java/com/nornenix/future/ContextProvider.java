/*
 * Declares one accessor through which implementers hand out their Android Context.
 */
package com.nornenix.future;

import android.content.Context;

/**
 * Something that hands out the context it works in.
 */
public interface ContextProvider {

    Context getContext();
}
