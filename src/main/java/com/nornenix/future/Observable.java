package com.nornenix.future;

/**
 * RxJava's {@link io.reactivex.ObservableSource} under the name the app uses for it: anything an
 * observer can subscribe to.
 */
public interface Observable<T> extends io.reactivex.ObservableSource<T> {
}
