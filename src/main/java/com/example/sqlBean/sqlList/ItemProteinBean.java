/*
 * Fixes the food type to 2 when values are given; the empty constructor sets nothing and leaves
 * every field to be filled later.
 */
package com.example.sqlBean.sqlList;

/**
 * A meat, egg or milk food (肉蛋奶类) of the intake calculator.
 */
public class ItemProteinBean extends ItemFoodBean {

    public ItemProteinBean() {
    }

    public ItemProteinBean(String foodName, int imgResIndex, double kcal, double carbWater, double protein, double fat, String tips) {
        super(foodName, 2, imgResIndex, kcal, carbWater, protein, fat, tips);
    }
}
