/*
 * Fills medal rows for a recycler list. MedalHolder looks up the icon and name views of each
 * item_medal row once, and convert sets them for one medal. The icon comes from a fixed table
 * indexed by source type, and its opacity shows whether the medal is earned.
 */
package com.nornenix.future;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;

/**
 * The medals: each with its name and its icon by source type (1..5); medals not yet earned are
 * shown faded.
 */
public class MedalAdapter extends BaseRecyclerAdapter<MedalBean, MedalAdapter.MedalHolder> {

    /**
     * Indexed by source type minus one, so type 1 is green and type 5 dark blue; the order must
     * match the types.
     */
    public static final int[] MEDAL_ICONS = {R.drawable.icon_medal_green, R.drawable.icon_medal_purple,
            R.drawable.icon_medal_blue, R.drawable.icon_medal_pink, R.drawable.icon_medal_dark_blue};

    public MedalAdapter() {
        super(R.layout.item_medal);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    @Override
    public void convert(@NonNull MedalHolder holder, MedalBean medal) {
        int type = medal.getMedalSrcType();
        // Types outside 1..5 fall back to index 0: type 3 gives index 2 (blue), while type 0 or 6
        // gives green.
        holder.icon.setImageResource(MEDAL_ICONS[type >= 1 && type <= 5 ? type - 1 : 0]);
        // Opacity is set in both cases, because a reused row may still carry the previous medal's
        // value.
        holder.icon.setAlpha(medal.isAcquire() ? 1f : 0.3f);
        holder.name.setText(medal.getMedalName());
    }

    public static class MedalHolder extends ViewHolder {
        final ImageView icon;
        final TextView name;

        public MedalHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_medal_icon);
            name = itemView.findViewById(R.id.tv_medal_name);
        }
    }
}
