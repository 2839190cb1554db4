/*
 * Saves a feed list as one Gson JSON string in a private SharedPreferences file and reads it back
 * as a typed list.
 */
package com.example.ui.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.ui.bean.CircleBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CircleModelSave {
    public SharedPreferences prefs;

    public CircleModelSave(Context context) {
        prefs = context.getSharedPreferences("circle_model_save", Context.MODE_PRIVATE);
        prefs.edit();
    }

    public List<CircleBean.DataBean> loadBeans(){
        List<CircleBean.DataBean> beans = new ArrayList<>();

        String beansString = prefs.getString("circle",null);
        // With nothing saved yet, an empty list is returned rather than null, so callers can test
        // size directly.
        if(null==beansString) return beans;
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic element type, so Gson builds DataBean objects.
        beans = gson.fromJson(beansString, new TypeToken<List<CircleBean.DataBean>>() {}.getType());

        return beans;
    }

    /** Stores the feed under "circle", where loadBeans reads it. */
    public void saveBeans(List<CircleBean.DataBean> beans) {
        prefs.edit().putString("circle", new Gson().toJson(beans)).apply();
    }
}
