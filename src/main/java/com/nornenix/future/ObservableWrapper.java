package com.nornenix.future;

import io.reactivex.Observer;

public final class ObservableWrapper<T> extends ObservableSource<T> {
    public final Observable<T> source;

    public ObservableWrapper(Observable<T> source) {
        this.source = source;
    }

    /**
     * Each subscription is passed straight to the wrapped source with the same observer.
     */
    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
