package com.nornenix.future;

/**
 * RxJava's Observable under the name the app uses (its factories, such as just, are Observable's).
 */
public abstract class ObservableSource<T> extends io.reactivex.Observable<T> {
}
