package com.nornenix.future;

/**
 * Glide's ModelLoader under the app's name: builds the LoadData (key and fetcher) for a model.
 */
public interface ModelLoader<M, D> extends com.bumptech.glide.load.model.ModelLoader<M, D> {
}
