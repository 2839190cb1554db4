/*
 * Text view that adds no behaviour: its three constructors pass straight to AppCompatTextView, so
 * it works exactly like the base class under its own name.
 */
package com.nornenix.future.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BreatheTextView extends AppCompatTextView {
    public BreatheTextView(Context context) {
        super(context);
    }

    public BreatheTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreatheTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
