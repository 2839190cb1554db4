/*
 * A singleton facade over MMKV's default instance. Every get and put goes straight to
 * MMKV.defaultMMKV(), so MMKV must be initialized first. A get returns the given default when the
 * key is absent.
 */
package com.nornenix.future;

import com.tencent.mmkv.MMKV;

/**
 * The app's settings, kept in the default key-value store.
 */
public class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
