/*
 * Forwards its context to BasePresenter, then creates a ScrapCardModel and calls
 * ScrapCardHelper.getInstance(). Building this presenter therefore also runs whatever setup those
 * two calls perform.
 */
package com.nornenix.future.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.nornenix.future.ScrapCardListContract;
import com.nornenix.future.ScrapCardModel;
import com.nornenix.future.ScrapCardHelper;

public class ScrapCardListPresenter extends BasePresenter<Object> implements ScrapCardListContract {

    public ScrapCardListPresenter(Context context) {
        super(context);
        new ScrapCardModel();
        ScrapCardHelper.getInstance();
    }

}
