/*
 * Presenter with an Object view type. It forwards its context to BasePresenter and constructs a
 * WalkHistoryModel while being built, keeping no field for it.
 */
package com.nornenix.future.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.nornenix.future.WalkHistoryContract;
import com.nornenix.future.WalkHistoryModel;

public class IWalkHistoryPresenter extends BasePresenter<Object> implements WalkHistoryContract {

    public IWalkHistoryPresenter(Context context) {
        super(context);
        new WalkHistoryModel();
    }

}
