package com.nornenix.future;

import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * @param <T>
 */
public interface RequestFusionListener<T> extends SimpleQueue<T> {


    /**
     * @param type
     * @return
     */
    int requestFusion(int type);

}
