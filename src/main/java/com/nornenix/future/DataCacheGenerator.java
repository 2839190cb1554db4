/*
 * Walks the disk-cache keys in order. For the first key whose cache file exists, it tries that
 * file's model loaders until one yields a fetcher whose data class the helper can decode, then
 * starts that fetcher with this object as its callback. sourceKeyIndex, modelLoaders and
 * modelLoaderIndex persist between startNext calls, so a later call resumes with the next loader
 * or key. Results go to the FetcherReadyCallback tagged DATA_DISK_CACHE with currentKey.
 */
package com.nornenix.future;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataFetcherCallback<Object> {

    public final List<ResourceKey> sourceKeys;
    public final DecodeHelper<?> helper;
    public final FetcherReadyCallback callback;
    /**
     * Starts at -1 so the first increment in startNext selects key 0.
     */
    public int sourceKeyIndex = -1;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile, so a cancel from another thread sees the fetcher that startNext assigned last.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    public File currentFile;
    public ResourceKey currentKey;

    public DataCacheGenerator(DecodeHelper<?> helper, FetcherReadyCallback cb) {
        this(helper.getCacheKeys(), helper, cb);
    }


    @Override
    public void cancel() {
        // Reads the field once into a local, so startNext resetting it to null cannot land between
        // the check and the use.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    public DataCacheGenerator(List<ResourceKey> sourceKeys, DecodeHelper<?> helper,
                       FetcherReadyCallback cb) {
        this.sourceKeys = sourceKeys;
        this.helper = helper;
        this.callback = cb;
    }

    public final boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }


    @Override
    public boolean startNext() {
        // Advances keys until one has a cache file with a non-empty loader list. Example: with
        // keys [a, b] and only b cached with two loaders, a is skipped, then b sets the loaders
        // and the loop exits.
        while (modelLoaders == null || !hasNextModelLoader()) {
            sourceKeyIndex++;
            if (sourceKeyIndex >= sourceKeys.size()) {
                return false;
            }

            ResourceKey sourceId = sourceKeys.get(sourceKeyIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, helper.getSignature());
            currentFile = helper.getDiskCache().getCacheFile(originalKey);
            if (currentFile != null) {
                this.currentKey = sourceId;
                modelLoaders = helper.getModelLoaders(currentFile);
                modelLoaderIndex = 0;
            }
        }
        // Cleared first so that no stale fetcher is left for cancel when no loader yields usable
        // data.
        loadData = null;
        boolean started = false;
        while (!started && hasNextModelLoader()) {
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData =
                    modelLoader.buildLoadData(
                            currentFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            // A null result or an undecodable data class moves on to the next loader;
            // modelLoaderIndex already points past this one.
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        return started;
    }

    @Override
    public void onDataReady(Object data) {
        // currentKey is passed both as the source key and as the attempted key.
        callback.onDataFetcherReady(currentKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, currentKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(currentKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }
}
