package com.nornenix.future;

/**
 * RxJava's {@link io.reactivex.Observable} under the name the app uses for it; its static
 * factories ({@code ObservableSource.just(...)}) are RxJava's.
 */
public abstract class ObservableSource<T> extends io.reactivex.Observable<T> {
}
