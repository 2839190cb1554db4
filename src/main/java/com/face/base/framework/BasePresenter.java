/*
 * Gives MVP presenters a context and a view slot with a fixed lifecycle: attachView sets the view,
 * detachView clears it so getView returns null, and destroy drops the context. attachAll and
 * destroyAll apply these steps to a whole list, in that order.
 */
package com.face.base.framework;

import android.content.Context;

import java.util.List;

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

    /** Attaches the screen that owns these presenters as their view. */
    public static void attachAll(List<BasePresenter> presenters, Object view) {
        for (BasePresenter presenter : presenters) {
            presenter.attachView(view);
        }
    }

    /** Detaches and destroys each presenter once, leaving the list empty. */
    public static void destroyAll(List<BasePresenter> presenters) {
        while (!presenters.isEmpty()) {
            // Taking each presenter off the front before tearing it down is what empties the list,
            // and it stops a presenter from being handled twice.
            BasePresenter presenter = presenters.remove(0);
            presenter.detachView();
            presenter.destroy();
        }
    }
}
