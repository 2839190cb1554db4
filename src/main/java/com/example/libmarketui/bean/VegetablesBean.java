/*
 * Subtype of FoodBean for one food group; its full constructor passes every argument to FoodBean
 * unchanged and puts the fixed value 1 in second place.
 */
package com.example.libmarketui.bean;

/**
 * A vegetable (tab 1) of the calorie calculator.
 */
public class VegetablesBean extends FoodBean {

    public VegetablesBean() {
    }

    public VegetablesBean(String name, int resIndex, String unit, double calorie, double carbWater, double protein,
                    double fat, String tips) {
        super(name, 1, resIndex, unit, calorie, carbWater, protein, fat, tips);
    }
}
