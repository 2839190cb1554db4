/*
 * Adapts any ObservableSource into an RxJava Observable. Each subscription is handed straight to
 * the wrapped source, with no operators added.
 */
package com.nornenix.future;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class ObservableWrapper<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public ObservableWrapper(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Every subscribe call reaches the source again, so a source that emits on subscribe emits
        // once per observer.
        source.subscribe(observer);
    }
}
