package com.nornenix.future;

import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * @param <T>
 */
public interface QueueFuseable<T> extends SimpleQueue<T> {


    /**
     * @param mode
     * @return
     */
    int requestFusion(int mode);

}
