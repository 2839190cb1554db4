package com.nornenix.future;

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
