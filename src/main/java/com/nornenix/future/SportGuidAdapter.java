/*
 * Renders guide steps in a RecyclerView. The step number is derived from the row's position rather
 * than from the item. The number's colour is chosen by the guide type and resolved once, at
 * construction. setItems hands the adapter a copy of the caller's collection.
 */
package com.nornenix.future;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.ui.fragment.SportGuidFragment;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The steps of one sport guide, numbered, each with its title and text; the step number takes the
 * guide's colour.
 */
public class SportGuidAdapter extends BaseRecyclerAdapter<SportGuidItem, ViewHolder> {

    /**
     * Indexed by the guide type's ordinal. A type whose ordinal is 3 or more throws
     * ArrayIndexOutOfBoundsException in the constructor.
     */
    private static final int[] GUIDE_COLORS = {R.color.color_FFB155, R.color.color_3FCF93, R.color.color_EA84E6};

    private final int numberColor;

    public SportGuidAdapter(SportGuidFragment.SportGuidType type, Context context) {
        super(R.layout.item_sport_guid);
        this.numberColor = ContextCompat.getColor(context, GUIDE_COLORS[type.ordinal()]);
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    public void setItems(Collection<SportGuidItem> items) {
        // The copy keeps later changes to the caller's collection out of the adapter. A null
        // collection is passed on as null.
        setNewData(items == null ? null : new ArrayList<>(items));
    }

    @Override
    public void convert(@NonNull ViewHolder holder, SportGuidItem item) {
        TextView number = holder.itemView.findViewById(R.id.tv_step_number);
        // Positions start at 0, so the first row shows 1.
        number.setText(String.valueOf(holder.getAdapterPosition() + 1));
        number.setTextColor(numberColor);
        holder.setText(R.id.tv_step_title, item.getTitle());
        holder.setText(R.id.tv_step_content, item.getContent());
    }
}
