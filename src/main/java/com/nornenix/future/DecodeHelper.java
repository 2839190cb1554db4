/*
 * Holds the fixed settings of one image load and answers two questions over them: which file
 * loaders handle a cached file, and whether a data class can be decoded. Everything is set once in
 * the constructor and only read afterwards; the getters return the objects passed in, so changes
 * to the caller's lists show through. Nothing is checked for null, so a missing list fails only
 * when first used.
 */
package com.nornenix.future;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * What one load needs to find and decode its data: the source's cache keys, the request signature,
 * the disk cache, the model loaders for cached files, the target size, options and priority, and
 * the data classes that can be decoded (those with a load path).
 *
 * @param <T> the class the load ends in
 */
public class DecodeHelper<T> {

    private final List<ResourceKey> cacheKeys;
    private final ResourceKey signature;
    private final FileCache diskCache;
    private final List<ModelLoader<File, ?>> fileLoaders;
    /**
     * Target size as given; no range is enforced here.
     */
    private final int width;
    private final int height;
    private final Options options;
    private final Priority priority;
    private final Collection<Class<?>> decodableClasses;

    public DecodeHelper(List<ResourceKey> cacheKeys, ResourceKey signature, FileCache diskCache,
                        List<ModelLoader<File, ?>> fileLoaders, int width, int height, Options options,
                        Priority priority, Collection<Class<?>> decodableClasses) {
        this.cacheKeys = cacheKeys;
        this.signature = signature;
        this.diskCache = diskCache;
        this.fileLoaders = fileLoaders;
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
        this.decodableClasses = decodableClasses;
    }

    public List<ResourceKey> getCacheKeys() {
        return cacheKeys;
    }

    public ResourceKey getSignature() {
        return signature;
    }

    public FileCache getDiskCache() {
        return diskCache;
    }

    /**
     * The loaders that handle this file, in registration order.
     */
    public List<ModelLoader<File, ?>> getModelLoaders(File file) {
        // Builds a fresh list on every call; with loaders A, B and C where only A and C handle the
        // file, the result is [A, C], and it is empty when none does.
        List<ModelLoader<File, ?>> result = new ArrayList<>();
        for (ModelLoader<File, ?> loader : fileLoaders) {
            if (loader.handles(file)) {
                result.add(loader);
            }
        }
        return result;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Options getOptions() {
        return options;
    }

    public Priority getPriority() {
        return priority;
    }

    /**
     * True if data of this class can be decoded for this load.
     */
    public boolean hasLoadPath(Class<?> dataClass) {
        for (Class<?> decodable : decodableClasses) {
            // Assignability lets subclasses match: with InputStream decodable, FileInputStream
            // data returns true, while InputStream data against a FileInputStream entry returns
            // false. An empty collection makes every class undecodable.
            if (decodable.isAssignableFrom(dataClass)) {
                return true;
            }
        }
        return false;
    }
}
