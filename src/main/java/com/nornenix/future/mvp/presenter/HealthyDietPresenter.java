/*
 * Presenter with an Object view type. It hands its context to BasePresenter, then assigns that
 * same context to the inherited context field.
 */
package com.nornenix.future.mvp.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.nornenix.future.HealthyDietContract;

public class HealthyDietPresenter  extends BasePresenter<Object> implements HealthyDietContract {

    public HealthyDietPresenter(Context context) {
        super(context);
        String [] foodTypes = {"米/面","粗粮","肉/蛋/奶","蔬菜","水果", "坚果","水产","豆制品"};
        this.context = context;
    }
}
