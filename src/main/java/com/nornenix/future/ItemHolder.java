/*
 * Adds chainable setters to ViewHolder. Each looks up its child by id and returns this, so an
 * adapter can bind a row in one chained expression.
 */
package com.nornenix.future;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A ViewHolder with the setters the multi-type adapters call: an image from a URL, visibility,
 * text colour, background and child clicks.
 */
public class ItemHolder extends ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }

    public ItemHolder setImage(int viewId, String url) {
        ImageView view = itemView.findViewById(viewId);
        // Glide ties the load to the view's lifecycle and replaces any earlier load on the same
        // view, so a recycled row doesn't show an old image.
        Glide.with(view).load(url).into(view);
        return this;
    }

    public ItemHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space.
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The view must be a TextView; any other view throws ClassCastException.
     */
    public ItemHolder setTextColor(int viewId, int color) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(color);
        return this;
    }

    public ItemHolder setBackground(int viewId, int backgroundRes) {
        // Delegates to the ViewHolder method.
        setBackgroundResource(viewId, backgroundRes);
        return this;
    }

    /**
     * Registers each id with addOnClickListener; an empty call registers nothing.
     */
    public ItemHolder bindChildClicks(int... viewIds) {
        for (int viewId : viewIds) {
            addOnClickListener(viewId);
        }
        return this;
    }
}
