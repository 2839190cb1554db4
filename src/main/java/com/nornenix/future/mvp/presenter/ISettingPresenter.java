/*
 * Presenter typed to SettingView whose constructor only forwards the context to BasePresenter. It
 * adds no other members.
 */
package com.nornenix.future.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.nornenix.future.SettingContract;
import com.nornenix.future.SettingView;

public class ISettingPresenter extends BasePresenter<SettingView> implements SettingContract {

    public ISettingPresenter(Context context) {
        super(context);
    }
}
