/*
 * Passes an RxJava Observable's subscribe method to ObservableWrapper and checks that all three
 * items and the completion signal arrive in order.
 */
package com.nornenix.future;

import org.junit.Test;

public class ObservableWrapperTest {

    @Test
    public void wrappedSourcePassesItemsAndCompletion() {
        io.reactivex.Observable<Integer> source = io.reactivex.Observable.just(1, 2, 3);
        new ObservableWrapper<Integer>(source::subscribe).test().assertValues(1, 2, 3).assertComplete();
    }
}
