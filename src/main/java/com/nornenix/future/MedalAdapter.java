package com.nornenix.future;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The medals: each with its name and its icon by source type (1..5); medals not yet earned are
 * shown faded.
 */
public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.MedalHolder> {

    public static final int[] MEDAL_ICONS = {R.drawable.icon_medal_green, R.drawable.icon_medal_purple,
            R.drawable.icon_medal_blue, R.drawable.icon_medal_pink, R.drawable.icon_medal_dark_blue};

    private List<MedalBean> data = new ArrayList<>();

    public void bindRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    public void setData(List<MedalBean> data) {
        this.data = data == null ? new ArrayList<MedalBean>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public MedalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MedalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MedalHolder holder, int position) {
        MedalBean medal = data.get(position);
        int type = medal.getMedalSrcType();
        holder.icon.setImageResource(MEDAL_ICONS[type >= 1 && type <= 5 ? type - 1 : 0]);
        holder.icon.setAlpha(medal.isAcquire() ? 1f : 0.3f);
        holder.name.setText(medal.getMedalName());
    }

    static class MedalHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        MedalHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_medal_icon);
            name = itemView.findViewById(R.id.tv_medal_name);
        }
    }
}
