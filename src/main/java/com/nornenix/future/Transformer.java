package com.nornenix.future;

public interface Transformer<I, O> {
    O transform(I input);
}
