/*
 * Static forms of a hutool Cache's default methods that take the cache as first argument: both
 * lookups pass true as the second argument to the cache's own get, and setListener registers
 * nothing and returns the cache unchanged.
 */
package com.nornenix.future;

import cn.hutool.cache.Cache;
import cn.hutool.cache.CacheListener;
import cn.hutool.core.lang.func.Func0;

/**
 * 缓存接口默认方法的实现
 *
 */
public final class CacheDefaults {

    /**
     * 通过key从cache中返回一个obj
     */
    public static Object $default$get(Cache cache, Object key) {
        return cache.get(key, true);
    }

    /**
     * 通过key从cache中返回一个obj
     *
     * @param supplier 函数式接口
     */
    public static Object $default$get(Cache cache, Object key, Func0 supplier) {
        return cache.get(key, true, supplier);
    }

    /**
     * 不设置监听，直接返回缓存本身
     */
    public static Cache $default$setListener(Cache cache, CacheListener cacheListener) {
        return cache;
    }
}
