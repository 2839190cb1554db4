/*
 * Binds each MovementDataBean to an item_sport_record row: a sport name chosen by type, the date,
 * the duration as minutes and seconds, the distance for types 1 and 2, and a route image loaded
 * from a file path when one is given. RecordHolder looks up the four views once per row.
 */
package com.example.exerciseui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.nornenix.future.BaseRecyclerAdapter;
import com.nornenix.future.ViewHolder;

/**
 * The recorded workouts: the sport, the day, the minutes, the distance of a run or brisk walk and
 * its route picture.
 */
public class SportRecordAdapter extends BaseRecyclerAdapter<MovementDataBean, SportRecordAdapter.RecordHolder> {
    private static final String[] SPORT_NAMES = {"运动", "跑步", "快走", "跳绳", "游泳"};

    public SportRecordAdapter(Context context) {
        super(R.layout.item_sport_record);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    @Override
    public void convert(@NonNull RecordHolder holder, MovementDataBean record) {
        int type = record.getSportType();
        // Types outside 0 to 4 fall back to index 0, so an unknown type still gets a label instead
        // of an out-of-range index.
        holder.name.setText(SPORT_NAMES[type >= 0 && type < SPORT_NAMES.length ? type : 0]);
        holder.date.setText(String.format("%d年%d月%d日", record.getYear(), record.getMonth(), record.getDay()));
        // For example, 125 seconds gives 2 and 05, because the seconds are zero-padded to two
        // digits.
        String minutes = String.format("%d分%02d秒", record.getTime() / 60, record.getTime() % 60);
        holder.detail.setText(type == 1 || type == 2 ? String.format("%.2fkm  %s", record.getKm(), minutes) : minutes);
        // An empty or null path hides the picture, so a recycled row never keeps an earlier
        // record's image.
        if (!TextUtils.isEmpty(record.getImagePath())) {
            holder.picture.setVisibility(View.VISIBLE);
            holder.picture.setImageBitmap(BitmapFactory.decodeFile(record.getImagePath()));
        } else {
            holder.picture.setVisibility(View.GONE);
        }
    }

    public static class RecordHolder extends ViewHolder {
        final TextView name, date, detail;
        final ImageView picture;

        public RecordHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_record_sport_name);
            date = itemView.findViewById(R.id.tv_record_date);
            detail = itemView.findViewById(R.id.tv_record_detail);
            picture = itemView.findViewById(R.id.img_record_track);
        }
    }
}
