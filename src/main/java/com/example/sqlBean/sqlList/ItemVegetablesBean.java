/*
 * Fixes the food type to 1 when values are given; the empty constructor sets nothing and leaves
 * every field to be filled later.
 */
package com.example.sqlBean.sqlList;

/**
 * A vegetable (蔬菜) of the intake calculator.
 */
public class ItemVegetablesBean extends ItemFoodBean {

    public ItemVegetablesBean() {
    }

    public ItemVegetablesBean(String foodName, int imgResIndex, double kcal, double carbWater, double protein, double fat, String tips) {
        super(foodName, 1, imgResIndex, kcal, carbWater, protein, fat, tips);
    }
}
