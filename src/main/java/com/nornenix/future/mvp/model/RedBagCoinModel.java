/*
 * Implements RedBagCoinContract with an empty constructor that ignores its Context and keeps no
 * state.
 */
package com.nornenix.future.mvp.model;

import android.content.Context;

import com.nornenix.future.RedBagCoinContract;

public class RedBagCoinModel implements RedBagCoinContract {

    public RedBagCoinModel(Context context) {

    }

}
