package com.nornenix.future;

import io.reactivex.disposables.Disposable;

/**
 * RxJava's Disposable under the name the widgets use.
 */
public interface DisposableResource extends Disposable {
}
