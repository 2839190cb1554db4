/*
 * Static accessors for locally stored user data: the photo save folder through AppSettings, and
 * BMI history, running and brisk-walking totals and sport medal data through the default MMKV
 * instance. Each getter reads one fixed key. The add methods read the stored total first, so
 * durations accumulate across calls.
 */
package com.nornenix.future;

import com.example.exerciseui.bean.BmiResultBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.tencent.mmkv.MMKV;

import java.io.File;

/**
 * 属性信息记录类
 */

public class LocalPrefs {
    // 获取照片的保存位置
    public static String getPhotoSaveLocation(){
        // Used only when no PHOTO_SAVE_LOCATION setting has been stored.
        String defaultLocation = StoragePaths.rootPath + File.separator + "Camera";
        return AppSettings.getInstance().getString("PHOTO_SAVE_LOCATION",defaultLocation);
    }

    // 设置照片的保存位置
    public static void savePhotoSaveLocation(String value) {
        AppSettings.getInstance().putString("PHOTO_SAVE_LOCATION",value);
    }

    // 获取bmi的历史记录
    public static BmiResultBean getBmiHistory(){
        // Yields null when nothing has been stored yet; saveBmiHeightWeight handles that case.
        BmiResultBean bean = MMKV.defaultMMKV().decodeParcelable("sp_bmi_h_and_w_history_value", BmiResultBean.class);
        return bean;
    }

    // 存储bmi的历史记录
    public static void saveBmiHeightWeight(double height, double weight){
        // The stored bean is reused so that only height and weight are overwritten and its other
        // fields keep their stored values.
        BmiResultBean bmiResultBean = getBmiHistory();
        if (null == bmiResultBean){
            bmiResultBean = new BmiResultBean();
        }
        bmiResultBean.setHeight(height);
        bmiResultBean.setWeight(weight);
        MMKV.defaultMMKV().encode("sp_bmi_h_and_w_history_value", bmiResultBean);
    }

    // 获取跑步时间
    public static int getRunningAllTime() {
        // Returns 0 when the key has never been written.
        int runningAllTime = MMKV.defaultMMKV().decodeInt("save_running_all_time_key", 0);
        return runningAllTime;
    }

    // 保存跑步时间
    public static void addRunningTime(int runTime){
        int saveTime = getRunningAllTime();
        // Adds the new duration to the stored total; e.g. a stored 120 plus runTime 30 stores 150.
        int allRunTime = saveTime + runTime;
        MMKV.defaultMMKV().encode("save_running_all_time_key", allRunTime);
    }

    // 获取快走时间
    public static int getBriskWalkingAllTime() {
        int briskWalkingAllTime = MMKV.defaultMMKV().decodeInt("save_brisk_walking_all_time_key", 0);
        return briskWalkingAllTime;
    }

    // 保存快走时间
    public static void addBriskWalkingTime(int briskWalkingTime){
        int saveTime = getBriskWalkingAllTime();
        // Same accumulation as addRunningTime, under its own key.
        int allBriskWalkingTime = saveTime + briskWalkingTime;
        MMKV.defaultMMKV().encode("save_brisk_walking_all_time_key", allBriskWalkingTime);
    }

    // 获取运动奖章数据
    public static SportMedalBean getSportMedalBean(){
        SportMedalBean medalBean = MMKV.defaultMMKV().decodeParcelable("sport_medal_bean_key", SportMedalBean.class);
        return medalBean;
    }

    // 保存运动奖章数据
    public static void saveSportMedalBean(SportMedalBean sportMedalBean){
        // Replaces the whole stored medal object.
        MMKV.defaultMMKV().encode("sport_medal_bean_key", sportMedalBean);
    }
}
