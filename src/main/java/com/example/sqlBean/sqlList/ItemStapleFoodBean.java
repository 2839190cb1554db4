/*
 * Fixes the food type to 0 when values are given; the empty constructor sets nothing and leaves
 * every field to be filled later.
 */
package com.example.sqlBean.sqlList;

/**
 * A staple food (主食) of the intake calculator.
 */
public class ItemStapleFoodBean extends ItemFoodBean {

    public ItemStapleFoodBean() {
    }

    public ItemStapleFoodBean(String foodName, int imgResIndex, double kcal, double carbWater, double protein, double fat, String tips) {
        super(foodName, 0, imgResIndex, kcal, carbWater, protein, fat, tips);
    }
}
