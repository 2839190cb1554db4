/*
 * Labelled view with two looks. Selected shows orange text and a highlight view; unselected shows
 * green text and hides the highlight. The label and initial state come from the BmiTextView
 * styleable attributes, and setMySelect switches state and redraws through updateView.
 */
package com.nornenix.future.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nornenix.future.R;

public class BmiTextView extends ConstraintLayout {


    public TextView valueView;
    public View highlightView;
    public String label;
    public boolean selected;

    public BmiTextView(Context context) {
        this(context, null);
    }

    public BmiTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BmiTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views directly to this layout.
        View root = View.inflate(context, 2131492958, this);

        valueView = root.findViewById(R.id.tv_unselected);
        highlightView = root.findViewById(R.id.tv_selected);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BmiTextView);
        // Index 1 of the styleable is read as the label and index 0 as the selected flag, which
        // defaults to false when unset.
        label = typedArray.getString(1);
        selected = typedArray.getBoolean(0, false);
        updateView();
        // The TypedArray is recycled only after both values are read, because recycled arrays must
        // not be used again.
        typedArray.recycle();
    }

    public final void updateView() {
        // A missing or empty label keeps whatever text the layout already sets.
        if (label != null && !TextUtils.isEmpty(label)) {
            valueView.setText(label);
        }

        if (selected) {
            valueView.setTextColor(Color.parseColor("#FF9A51"));
            highlightView.setVisibility(View.VISIBLE);
            // VdsAgent is told about each visibility change along with the view itself.
            VdsAgent.onSetViewVisibility(highlightView, View.VISIBLE);
        } else {
            valueView.setTextColor(Color.parseColor("#00B569"));
            highlightView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(highlightView, View.GONE);
        }
    }

    /**
     * Stores the new state and redraws at once, so the look always matches the flag.
     */
    public void setMySelect(boolean selected) {
        this.selected = selected;
        updateView();
    }

}
