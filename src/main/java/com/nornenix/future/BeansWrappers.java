/*
 * One shared BeanWrapper instance; the class itself can't be instantiated.
 */
package com.nornenix.future;

/**
 * The shared beans object wrapper.
 */
public final class BeansWrappers {

    public static final BeanWrapper INSTANCE = new BeanWrapper();

    private BeansWrappers() {
    }
}
