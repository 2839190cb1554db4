package com.nornenix.future;

/**
 * The answer to a permission request: as an Rx Consumer (accept) for the Rx shape of
 * PermissionRequest and for Rx subscriptions, or as granted / denied lists (PermissionResultCallback)
 * for the builder shape. Each caller overrides what it uses.
 */
public interface PermissionCallback<T> extends io.reactivex.functions.Consumer<T>, PermissionResultCallback {

    @Override
    default void accept(T t) throws Exception {
    }
}
