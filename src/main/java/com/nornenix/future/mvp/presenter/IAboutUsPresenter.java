/*
 * Presenter for an AboutUsView that passes its context to BasePresenter and creates an
 * AboutUsModel during construction, so that model's constructor runs here.
 */
package com.nornenix.future.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.nornenix.future.AboutUsContract;
import com.nornenix.future.AboutUsModel;
import com.nornenix.future.AboutUsView;

public class IAboutUsPresenter extends BasePresenter<AboutUsView> implements AboutUsContract {

    public IAboutUsPresenter(Context context) {
        super(context);
        new AboutUsModel();

    }

}
