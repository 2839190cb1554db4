/*
 * Declares the contract of a step that tries data sources one at a time and reports each fetcher's
 * success or failure through a callback.
 */
package com.nornenix.future;

import com.bumptech.glide.load.DataSource;

/**
 * Finds data for a load one source at a time (Glide's DataFetcherGenerator): startNext starts the
 * next fetcher and returns false once none is left; the outcome reaches the FetcherReadyCallback.
 */
public interface DataFetcherGenerator {

    /**
     * Both outcomes carry the fetcher and its data source, so the receiver can tell which attempt
     * a result belongs to.
     */
    interface FetcherReadyCallback {
        void onDataFetcherReady(ResourceKey sourceKey, Object data,
                                com.bumptech.glide.load.data.DataFetcher<?> fetcher, DataSource dataSource,
                                ResourceKey attemptedKey);

        void onDataFetcherFailed(ResourceKey attemptedKey, Exception e,
                                 com.bumptech.glide.load.data.DataFetcher<?> fetcher, DataSource dataSource);
    }

    boolean startNext();

    void cancel();
}
