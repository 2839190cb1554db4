/*
 * Presenter with an Object view type whose constructor does nothing but hand the context to
 * BasePresenter.
 */
package com.nornenix.future.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.nornenix.future.ShakeRedEnvelopeContract;

public class ShakeRedEnvelopePresenter extends BasePresenter<Object> implements ShakeRedEnvelopeContract {

    public ShakeRedEnvelopePresenter(Context context) {
        super(context);
    }

}
