/*
 * Builds the three fixed food lists of the healthy food pages from inline tables. Each getter
 * walks an array of rows and copies the columns into a new bean, so every call returns a fresh
 * list that the caller may change. The single shared instance holds no state.
 */
package com.nornenix.future;

import com.example.ui.bean.GiBean;
import com.example.ui.bean.LowCalorieBean;
import com.example.ui.bean.ProteinBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The food lists of the healthy food pages: low-calorie staple foods, high-quality proteins and
 * low-GI fruits. kcal and protein are per 100 g; the picture indexes follow the intake
 * calculator's staple food and protein icon tables, and the fruit pictures of HealthyDetailAdapter.
 */
public class FoodRepository {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final FoodRepository INSTANCE = new FoodRepository();

    public static FoodRepository getInstance() {
        return INSTANCE;
    }

    public List<LowCalorieBean> getStapleFoods() {
        // Columns are picture index, name, benefit text and kcal; for example, the row {7, ...,
        // 112} yields imgResIndex 7 and kilocalorieIntake 112.
        Object[][] rows = {
                {6, "红薯", "富含膳食纤维，饱腹感强，可替代部分精米白面", 86},
                {7, "玉米", "粗粮代表，富含维生素B族和膳食纤维", 112},
                {8, "土豆", "蒸煮食用热量低，钾含量丰富", 77},
                {12, "糙米饭", "保留谷皮，消化慢，餐后血糖更平稳", 111},
                {13, "荞麦面", "含芦丁和优质植物蛋白，适合控糖人群", 113},
                {3, "小米粥", "易消化，养胃，热量低", 46},
        };
        List<LowCalorieBean> list = new ArrayList<>();
        for (Object[] r : rows) {
            LowCalorieBean bean = new LowCalorieBean();
            // The casts must match the column types; a row holding a value of another type throws
            // ClassCastException.
            bean.setImgResIndex((Integer) r[0]);
            bean.setFoodName((String) r[1]);
            bean.setBeneficial((String) r[2]);
            bean.setKilocalorieIntake((Integer) r[3]);
            list.add(bean);
        }
        return list;
    }

    public List<ProteinBean> getProteins() {
        // The fifth column is protein per 100 g; for example, the row {2, ..., 133, 24} yields
        // picture index 2, 133 kcal and protein 24.
        Object[][] rows = {
                {0, "鸡蛋", "蛋白质氨基酸组成接近人体需要，吸收率高", 144, 13},
                {1, "牛奶", "补充优质蛋白和钙质", 54, 3},
                {2, "鸡胸肉", "高蛋白低脂肪，增肌减脂首选", 133, 24},
                {3, "牛肉", "富含铁和锌，蛋白质含量高", 125, 20},
                {6, "虾", "脂肪含量低，肉质细嫩易消化", 93, 19},
                {7, "豆腐", "植物优质蛋白，含大豆异黄酮", 81, 8},
        };
        List<ProteinBean> list = new ArrayList<>();
        for (Object[] r : rows) {
            ProteinBean bean = new ProteinBean();
            bean.setImgResIndex((Integer) r[0]);
            bean.setFoodName((String) r[1]);
            bean.setBeneficial((String) r[2]);
            bean.setKilocalorieIntake((Integer) r[3]);
            bean.setProtein((Integer) r[4]);
            list.add(bean);
        }
        return list;
    }

    public List<GiBean> getLowGiFruits() {
        // Same four columns as the staple food table, with the picture indexes running 0 to 5 in
        // row order.
        Object[][] rows = {
                {0, "樱桃", "GI约22，富含花青素", 46},
                {1, "柚子", "GI约25，维生素C丰富，热量低", 42},
                {2, "桃子", "GI约28，水分多，饱腹感好", 42},
                {3, "苹果", "GI约36，含果胶，有助肠道健康", 53},
                {4, "梨", "GI约36，润肺生津，膳食纤维多", 51},
                {5, "草莓", "GI约40，热量很低，维生素C含量高", 32},
        };
        List<GiBean> list = new ArrayList<>();
        for (Object[] r : rows) {
            GiBean bean = new GiBean();
            bean.setImgResIndex((Integer) r[0]);
            bean.setFoodName((String) r[1]);
            bean.setBeneficial((String) r[2]);
            bean.setKilocalorieIntake((Integer) r[3]);
            list.add(bean);
        }
        return list;
    }
}
