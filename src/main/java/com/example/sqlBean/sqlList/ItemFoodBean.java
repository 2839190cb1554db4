/*
 * Base class for the three food kinds of the intake calculator; the subclasses differ only in the
 * tab type they pass.
 */
package com.example.sqlBean.sqlList;

import com.example.libmarketui.bean.FoodBean;

/**
 * One food of the intake calculator: a FoodBean of its tab (0 staple food, 1 vegetables, 2 meat,
 * egg and milk) whose values are for 100 g, with the units eaten today. Kept inside the day's
 * NutritionData record as JSON.
 */
public abstract class ItemFoodBean extends FoodBean {

    public ItemFoodBean() {
    }

    public ItemFoodBean(String foodName, int type, int imgResIndex, double kcal, double carbWater, double protein,
                        double fat, String tips) {
        // The unit is always "100克", so every value passed in is per 100 g.
        super(foodName, type, imgResIndex, "100克", kcal, carbWater, protein, fat, tips);
    }
}
