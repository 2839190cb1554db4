package com.nornenix.future;

import android.content.Context;

/**
 * Something that has a context to give (an adapter, a view holder).
 */
public interface ContextProvider {
    Context getContext();
}
