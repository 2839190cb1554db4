/*
 * Reuses Glide's data-fetcher contract unchanged, only adding a member-less callback subtype in
 * this package.
 */
package com.nornenix.future;

/**
 * Glide's DataFetcher under the app's name; its callback is DataFetcherCallback here.
 */
public interface DataFetcher<T> extends com.bumptech.glide.load.data.DataFetcher<T> {

    interface DataFetcherCallback<T> extends DataCallback<T> {
    }
}
