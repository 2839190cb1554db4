/*
 * Builds the three food lists from inline tables. Each table row is one food: a name, a unit
 * (except vegetables), four numbers, and a text hint about portion size. Every getter walks its
 * table in order and turns each row into a bean. The row's position goes into the bean as its
 * second constructor argument, so reordering rows changes that value for every row after the move.
 * Nothing is cached. Each call allocates new beans, so changes made to one returned list never
 * reach the next.
 */
package com.nornenix.future;

import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The default food tables of the calorie calculator, one per tab, in the order of the tab's icon
 * table (14 staple foods, 19 vegetables, 20 proteins). Each call returns fresh beans with no
 * intake, so a new day starts from zero. Values are per unit (100 g, or one piece where named).
 */
public class RecipeProvider {
    private static final RecipeProvider INSTANCE = new RecipeProvider();

    public static RecipeProvider getInstance() {
        return INSTANCE;
    }

    public List<StapleFoodBean> getDefaultStapleFoods() {
        // Columns: name, unit, four numbers, portion hint. The numbers mix int and double literals
        // and are read through num.
        Object[][] rows = {
                {"米饭", "100克", 116, 25.9, 2.6, 0.3, "一小碗约150克、一拳头大小约100克"},
                {"馒头", "1个", 223, 47.0, 7.0, 1.1, "一个约100克、手掌大小"},
                {"面条", "100克", 110, 24.3, 2.7, 0.2, "一碗约200克"},
                {"小米粥", "1碗", 92, 16.8, 2.8, 1.4, "一碗约200克"},
                {"燕麦片", "50克", 184, 33.0, 7.5, 3.4, "三勺约50克"},
                {"全麦面包", "1片", 88, 15.0, 3.7, 1.2, "一片约35克"},
                {"红薯", "100克", 86, 20.1, 1.6, 0.1, "一个中等约200克、拳头大小约100克"},
                {"玉米", "1根", 196, 44.4, 8.0, 2.4, "一根约200克"},
                {"土豆", "100克", 77, 17.2, 2.0, 0.2, "一个中等约150克"},
                {"饺子", "10个", 250, 30.0, 10.0, 10.0, "十个约200克"},
                {"包子", "1个", 227, 32.0, 8.0, 7.0, "一个约100克"},
                {"油条", "1根", 386, 51.0, 6.9, 17.6, "一根约100克"},
                {"糙米饭", "100克", 111, 23.0, 2.6, 0.9, "一小碗约150克"},
                {"荞麦面", "100克", 113, 24.0, 4.5, 0.5, "一碗约200克"},
        };
        List<StapleFoodBean> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            Object[] r = rows[i];
            // Column positions are fixed. A row with fewer than seven cells, or a cell of the
            // wrong type, fails here with an index or cast exception.
            list.add(new StapleFoodBean((String) r[0], i, (String) r[1], num(r[2]), num(r[3]), num(r[4]), num(r[5]), (String) r[6]));
        }
        return list;
    }

    public List<VegetablesBean> getDefaultVegetables() {
        // Vegetable rows have no unit column, so they are one cell shorter than the other two
        // tables.
        Object[][] rows = {
                {"西兰花", 36, 4.3, 4.1, 0.6, "一朵约30克、一盘约200克"},
                {"菠菜", 28, 4.5, 2.6, 0.3, "一把约100克"},
                {"黄瓜", 16, 2.9, 0.8, 0.2, "一根约200克"},
                {"西红柿", 20, 4.0, 0.9, 0.2, "一个中等约150克"},
                {"胡萝卜", 39, 8.8, 1.0, 0.2, "一根约120克"},
                {"白菜", 18, 3.2, 1.5, 0.1, "一片叶子约50克"},
                {"生菜", 15, 2.0, 1.3, 0.3, "一片叶子约20克"},
                {"芹菜", 17, 3.9, 0.8, 0.1, "一根约50克"},
                {"茄子", 23, 4.9, 1.1, 0.2, "一根约250克"},
                {"青椒", 22, 5.4, 1.0, 0.2, "一个约80克"},
                {"洋葱", 40, 9.0, 1.1, 0.2, "一个中等约150克"},
                {"冬瓜", 12, 2.6, 0.4, 0.2, "一块约100克"},
                {"南瓜", 23, 5.3, 0.7, 0.1, "一块约100克"},
                {"豆芽", 18, 2.9, 2.1, 0.1, "一把约100克"},
                {"香菇", 26, 5.2, 2.2, 0.3, "一朵约15克"},
                {"金针菇", 32, 6.0, 2.4, 0.4, "一把约100克"},
                {"莲藕", 73, 16.4, 1.9, 0.2, "一节约200克"},
                {"山药", 57, 12.4, 1.9, 0.2, "一段约100克"},
                {"四季豆", 31, 5.7, 2.0, 0.4, "一把约100克"},
        };
        List<VegetablesBean> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            Object[] r = rows[i];
            // The unit is filled in as "100克" for every vegetable. That shifts the numbers to
            // r[1]..r[4] and the hint to r[5].
            list.add(new VegetablesBean((String) r[0], i, "100克", num(r[1]), num(r[2]), num(r[3]), num(r[4]), (String) r[5]));
        }
        return list;
    }

    public List<ProteinBean> getDefaultProteins() {
        Object[][] rows = {
                {"鸡蛋", "1个", 72, 1.3, 6.6, 4.4, "一个约50克"},
                {"牛奶", "250毫升", 135, 12.5, 7.5, 8.0, "一盒约250毫升"},
                {"鸡胸肉", "100克", 133, 2.5, 19.4, 5.0, "一块手掌大小约100克"},
                {"牛肉", "100克", 125, 2.0, 19.9, 4.2, "一块手掌大小约100克"},
                {"猪瘦肉", "100克", 143, 1.5, 20.3, 6.2, "一块手掌大小约100克"},
                {"鱼肉", "100克", 113, 0.0, 17.6, 4.1, "一块手掌大小约100克"},
                {"虾", "100克", 93, 2.8, 18.6, 0.8, "十只约100克"},
                {"豆腐", "100克", 81, 4.2, 8.1, 3.7, "一块约100克"},
                {"酸奶", "1杯", 144, 18.6, 5.0, 5.4, "一杯约200克"},
                {"豆浆", "1杯", 62, 2.4, 6.0, 3.2, "一杯约200毫升"},
                {"鸭肉", "100克", 240, 0.2, 15.5, 19.7, "一块约100克"},
                {"羊肉", "100克", 203, 0.0, 19.0, 14.1, "一块约100克"},
                {"鸡腿", "1个", 181, 0.0, 16.0, 13.0, "一个约100克"},
                {"三文鱼", "100克", 139, 0.0, 17.2, 7.8, "一块约100克"},
                {"鹌鹑蛋", "5个", 80, 1.0, 6.4, 5.5, "五个约50克"},
                {"奶酪", "1片", 66, 0.7, 4.0, 5.3, "一片约20克"},
                {"火腿", "100克", 330, 4.9, 16.0, 27.4, "一根约100克"},
                {"牛排", "100克", 190, 0.0, 26.0, 9.0, "一块约150克"},
                {"带鱼", "100克", 127, 3.1, 17.7, 4.9, "一段约100克"},
                {"腐竹", "50克", 230, 11.0, 22.0, 10.9, "一把约50克"},
        };
        List<ProteinBean> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            Object[] r = rows[i];
            // Same layout as the staple rows: name, unit, four numbers, hint.
            list.add(new ProteinBean((String) r[0], i, (String) r[1], num(r[2]), num(r[3]), num(r[4]), num(r[5]), (String) r[6]));
        }
        return list;
    }

    /**
     * Literals such as 116 are boxed as Integer and 25.9 as Double. Casting to Number accepts
     * both, where a cast to Double would throw on the Integer cells.
     */
    private static double num(Object value) {
        return ((Number) value).doubleValue();
    }
}
