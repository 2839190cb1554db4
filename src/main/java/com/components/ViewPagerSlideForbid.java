/*
 * ViewPager whose swipe paging stays off until setSlide(true). While slideEnabled is false, both
 * touch handlers return false without calling the superclass, so the pager neither intercepts
 * child touches nor consumes its own.
 */
package com.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

//禁止viewpager左右滑动的类
public class ViewPagerSlideForbid extends ViewPager {

    /**
     * Starts false, so a new pager cannot be swiped.
     */
    public boolean slideEnabled = false;

    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    public ViewPagerSlideForbid(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return slideEnabled ? super.onInterceptTouchEvent(event) : slideEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slideEnabled ? super.onTouchEvent(event) : slideEnabled;
    }

    public void setSlide(boolean slide) {
        this.slideEnabled = slide;
    }
}
