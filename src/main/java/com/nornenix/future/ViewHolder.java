/*
 * A row holder whose setters look up views by id on every call and return this for chaining; click
 * reports depend on the adapter field being set.
 */
package com.nornenix.future;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A row of a BaseRecyclerAdapter: sets texts and backgrounds of the row's views by id, and reports
 * clicks on a child view to the adapter's child-click listener.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * While this is null, child clicks are dropped without a report.
     */
    BaseRecyclerAdapter<?, ?> adapter;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        itemView.findViewById(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder addOnClickListener(int viewId) {
        itemView.findViewById(viewId).setOnClickListener(v -> {
            // Read when the click happens rather than when the row is bound, so the position stays
            // right after rows move; NO_POSITION means the row is being removed or is not laid out
            // yet.
            int position = getAdapterPosition();
            if (adapter != null && adapter.getOnItemChildClickListener() != null && position != RecyclerView.NO_POSITION) {
                adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
            }
        });
        return this;
    }
}
