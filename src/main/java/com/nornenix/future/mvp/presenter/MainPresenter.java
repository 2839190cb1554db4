/*
 * Presenter with an Object view type whose constructor only passes the context on to
 * BasePresenter.
 */
package com.nornenix.future.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.nornenix.future.MainContract;

public class MainPresenter extends BasePresenter<Object> implements MainContract {

    public MainPresenter(Context context) {
        super(context);

    }

}
