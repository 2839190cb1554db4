/*
 * Exposes FoodIntakeAdapter's grid under other method names. Each method forwards to one parent
 * method and adds nothing, so all behaviour is the parent's.
 */
package com.nornenix.future;

import android.support.v7.widget.RecyclerView;

import com.example.libmarketui.bean.FoodBean;

import java.util.List;

/**
 * The FoodIntakeAdapter food grid, under the names the intake calculator (HealthyFragment) calls it by.
 */
public class IntakeAdapter<T extends FoodBean> extends FoodIntakeAdapter<T> {

    /** FoodIntakeAdapter's listener: intake changes and the two links. */
    public interface OnIntakeChangeListener extends FoodIntakeAdapter.OnFoodActionListener {
    }

    /**
     * Forwards to setTotalEnergy.
     */
    public void setTotalCalories(double totalCalories) {
        setTotalEnergy(totalCalories);
    }

    /**
     * Forwards to setOnFoodActionListener.
     */
    public void setOnIntakeChangeListener(OnIntakeChangeListener listener) {
        setOnFoodActionListener(listener);
    }

    /**
     * Forwards to bindRecyclerView.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        bindRecyclerView(recyclerView);
    }

    /**
     * Forwards to setData.
     */
    public void setItems(List<T> items) {
        setData(items);
    }
}
