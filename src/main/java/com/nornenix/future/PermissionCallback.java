package com.nornenix.future;

import io.reactivex.functions.Consumer;

/**
 * Receives the result of a PermissionRequest: RxJava's Consumer under the name the screens use.
 */
public interface PermissionCallback<T> extends Consumer<T> {
}
