/*
 * Passes 0 as the food category to FoodBean's constructor and forwards every other value
 * unchanged; the empty constructor sets nothing here.
 */
package com.example.libmarketui.bean;

/**
 * A staple food (tab 0) of the calorie calculator.
 */
public class StapleFoodBean extends FoodBean {

    public StapleFoodBean() {
    }

    public StapleFoodBean(String name, int resIndex, String unit, double calorie, double carbWater, double protein,
                    double fat, String tips) {
        super(name, 0, resIndex, unit, calorie, carbWater, protein, fat, tips);
    }
}
