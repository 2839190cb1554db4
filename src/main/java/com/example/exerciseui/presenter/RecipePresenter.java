/*
 * Presenter that only passes its context to BasePresenter, adding no state or behavior, with
 * Object as view type.
 */
package com.example.exerciseui.presenter;

import android.content.Context;

import com.face.base.framework.BasePresenter;
import com.nornenix.future.IRecipePresenter;

public class RecipePresenter extends BasePresenter<Object> implements IRecipePresenter
{
    public RecipePresenter(Context context)
    {
        super(context);
    }
}
