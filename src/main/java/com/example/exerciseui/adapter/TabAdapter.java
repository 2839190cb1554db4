/*
 * Shows a list of titles as tabs and marks the one at selectedPosition through showSelected, which
 * subclasses override to give their own look. A tap does not change the selection here; it passes
 * the tapped position and the attached RecyclerView to the listener. The highlight moves only when
 * setSelectedPosition or selectTab is called. Titles can only be appended.
 */
package com.example.exerciseui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.libmarketui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs. A tap is reported to the listener, which moves the highlight itself
 * (setSelectedPosition / selectTab).
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabHolder> {

    public interface OnTabSelectListener {
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }

    private final Context context;
    private final List<String> tabs = new ArrayList<>();
    /**
     * Index of the highlighted tab, starting at the first one; a value outside the list matches no
     * row.
     */
    private int selectedPosition = 0;
    private OnTabSelectListener onTabSelectListener;
    /**
     * Set when the adapter is attached and handed to the listener on each tap; it is null before
     * attachment.
     */
    private RecyclerView recyclerView;

    public TabAdapter(Context context) {
        this.context = context;
    }

    public void addTab(String title) {
        tabs.add(title);
        notifyItemInserted(tabs.size() - 1);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row because both the old and the new highlighted tab need their look
        // changed.
        notifyDataSetChanged();
    }

    public void selectTab(int position) {
        setSelectedPosition(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TabHolder holder, int position) {
        holder.title.setText(tabs.get(position));
        boolean selected = position == selectedPosition;
        showSelected(holder.title, selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured at bind time, so the index matches the
                // row's current place. NO_POSITION, which is returned while the adapter's data
                // waits for layout, is ignored.
                int index = holder.getAdapterPosition();
                if (onTabSelectListener != null && index != RecyclerView.NO_POSITION) {
                    onTabSelectListener.onTabSelected(recyclerView, index);
                }
            }
        });
    }

    /** The selected tab's look: white text on the tab shape. */
    protected void showSelected(TextView title, boolean selected) {
        title.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#666666"));
        title.setBackgroundResource(selected ? R.drawable.shape_tab_sel : 0);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TabHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_tab_title);
        }
    }
}
