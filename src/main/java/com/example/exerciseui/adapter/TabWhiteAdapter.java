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
 * A row of text tabs on a white bar. A tap is reported to the listener, which moves the highlight itself
 * (setSelectedPosition).
 */
public class TabWhiteAdapter extends RecyclerView.Adapter<TabWhiteAdapter.TabHolder> {

    public interface OnTabClickListener {
        boolean onTabClick(RecyclerView recyclerView, int position);
    }

    private final Context context;
    private final List<String> tabs = new ArrayList<>();
    private int selectedPosition = 0;
    private OnTabClickListener onTabClickListener;
    private RecyclerView recyclerView;

    public TabWhiteAdapter(Context context) {
        this.context = context;
    }

    public void addTab(String title) {
        tabs.add(title);
        notifyItemInserted(tabs.size() - 1);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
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
        holder.title.setTextColor(Color.parseColor(selected ? "#3FCF93" : "#666666"));
        holder.title.setTextSize(selected ? 17 : 14);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (onTabClickListener != null && index != RecyclerView.NO_POSITION) {
                    onTabClickListener.onTabClick(recyclerView, index);
                }
            }
        });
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
