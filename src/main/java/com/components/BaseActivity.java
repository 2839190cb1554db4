/*
 * Template for activities: initView() applies the subclass's layout and then calls initData(), so
 * the data setup can already find that layout's views.
 */
package com.components;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity: initView() sets the layout from getLayoutId() and then runs initData(). The MVP
 * subclass calls initView() once its presenters are bound.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initData();

    public void initView() {
        setContentView(getLayoutId());
        initData();
    }
}
