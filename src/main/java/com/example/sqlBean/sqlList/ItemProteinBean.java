package com.example.sqlBean.sqlList;

/**
 * A meat, egg or milk food (肉蛋奶类) of the intake calculator.
 */
public class ItemProteinBean extends ItemFoodBean {

    public ItemProteinBean() {
    }

    public ItemProteinBean(String foodName, int imgResIndex, double kcal, double carbWater, double protein, double fat) {
        super(foodName, imgResIndex, kcal, carbWater, protein, fat);
    }
}
