/*
 * Passes 2 as the food category to FoodBean's constructor and forwards every other value
 * unchanged; the empty constructor sets nothing here.
 */
package com.example.libmarketui.bean;

/**
 * A meat, egg or milk food (tab 2) of the calorie calculator.
 */
public class ProteinBean extends FoodBean {

    public ProteinBean() {
    }

    public ProteinBean(String name, int resIndex, String unit, double calorie, double carbWater, double protein,
                    double fat, String tips) {
        super(name, 2, resIndex, unit, calorie, carbWater, protein, fat, tips);
    }
}
