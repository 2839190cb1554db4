package com.face.base.framework;

import android.content.Context;

/**
 * Base of the MVP presenters. The screen that owns a presenter attaches itself as the view after
 * creating it, and detaches and destroys it when the screen goes away.
 */
public class BasePresenter<V> {
    public Context context;
    private V view;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** The attached view, or null once detached. */
    public V getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    /** Releases what the presenter holds; called once, after detachView. */
    public void destroy() {
        context = null;
    }
}
