/*
 * Keeps body measurements and a per-day sport tally in the default MMKV store. Measurements live
 * under step_bmi_key: getStepBmi reads them or returns a new bean, and updateStepBmi sets one
 * field chosen by index and writes the bean back. The tally lives under
 * sp_sport_record_day_bean_key. getTodaySportRecord loads it and clears the three recorded-today
 * flags when its save time is not today, recordSportDay raises one sport's count at most once a
 * day, and getSportRecord reads a count. Only the two update methods write to storage.
 */
package com.nornenix.future;

import com.example.ui.bean.SportRecordDayBean;
import com.example.ui.bean.StepBmiBean;
import com.tencent.mmkv.MMKV;

import java.util.Date;

public class SportDataStore {

    public static StepBmiBean getStepBmi() {
        StepBmiBean stepBmiBean = MMKV.defaultMMKV().decodeParcelable("step_bmi_key", StepBmiBean.class);
        // A null decode yields a new bean, which is not stored until updateStepBmi encodes it.
        if (stepBmiBean == null) {
            stepBmiBean = new StepBmiBean();
        }
        return stepBmiBean;
    }

    public static void recordSportDay(int sportType) {
        SportRecordDayBean mSportRecordDayBean = getTodaySportRecord();
        if (mSportRecordDayBean == null) {
            mSportRecordDayBean = new SportRecordDayBean();
            mSportRecordDayBean.setSaveTime(System.currentTimeMillis());
            mSportRecordDayBean.setRecordRun(false);
            mSportRecordDayBean.setRecordBriskWalking(false);
            mSportRecordDayBean.setRecordCycling(false);
        }

        // Setting the save time to now marks the record as today's, so the flags set below stay
        // true until a load on a later day clears them.
        mSportRecordDayBean.setSaveTime(System.currentTimeMillis());

        // Sport types other than 0, 1 and 2 change only the save time, and the record is still
        // written.
        switch (sportType) {
            case 0: //跑步
                // Counts are never reset: runs logged twice on one day and once on another leave
                // running at 2, because the second run on the first day finds recordRun already
                // true.
                if (!mSportRecordDayBean.isRecordRun()){
                    mSportRecordDayBean.setRunning(mSportRecordDayBean.getRunning() + 1);
                    mSportRecordDayBean.setRecordRun(true);
                }
                break;
            case 1: //快走
                if (!mSportRecordDayBean.isRecordBriskWalking()){
                    mSportRecordDayBean.setBriskWalking(mSportRecordDayBean.getBriskWalking() + 1);
                    mSportRecordDayBean.setRecordBriskWalking(true);
                }
                break;
            case 2: //骑车
                if (!mSportRecordDayBean.isRecordCycling()){
                    mSportRecordDayBean.setCycling(mSportRecordDayBean.getCycling() + 1);
                    mSportRecordDayBean.setRecordCycling(true);
                }
                break;
        }
        MMKV.defaultMMKV().encode("sp_sport_record_day_bean_key", mSportRecordDayBean);
    }


    public static void updateStepBmi(int bid, float result) {
        StepBmiBean stepBmi = getStepBmi();
        // An unknown bid changes no field, yet the bean is still encoded, which stores a new bean
        // if none existed before.
        switch (bid) {
            case 0: //胸围
                stepBmi.setBust(result);
                break;
            case 1: //腰围
                stepBmi.setWaist(result);
                break;
            case 2: //大腿围
                stepBmi.setThighCircumference(result);
                break;
            case 3: //臂围
                stepBmi.setArmCircumference(result);
                break;
            case 4: //臀围
                stepBmi.setHipLine(result);
                break;
            case 5: //小腿围
                stepBmi.setCalfCircumference(result);
                break;
        }
        MMKV.defaultMMKV().encode("step_bmi_key", stepBmi);
    }

    public static String getCircleUserName() {
        // The second argument is the fallback returned when no name has been stored.
        return MMKV.defaultMMKV().decodeString("circle_user_name_key", "四季a1158");
    }
    
    public static int getSportRecord(int sportType) {
        SportRecordDayBean mSportRecordDayBean = MMKV.defaultMMKV().decodeParcelable("sp_sport_record_day_bean_key", SportRecordDayBean.class);
        if (mSportRecordDayBean != null) {
            long saveTime = mSportRecordDayBean.getSaveTime();
            // For a new day, only the flags are cleared; the loaded counts are kept, and nothing
            // is written back.
            if (!DateUtils.isToday(new Date(saveTime))) {
                mSportRecordDayBean.setSaveTime(System.currentTimeMillis());
                mSportRecordDayBean.setRecordRun(false);
                mSportRecordDayBean.setRecordBriskWalking(false);
                mSportRecordDayBean.setRecordCycling(false);
            }
        } else {
            mSportRecordDayBean = new SportRecordDayBean();
            mSportRecordDayBean.setSaveTime(System.currentTimeMillis());
            mSportRecordDayBean.setRecordRun(false);
            mSportRecordDayBean.setRecordBriskWalking(false);
            mSportRecordDayBean.setRecordCycling(false);
        }

        switch (sportType) {
            case 0: //跑步
                return mSportRecordDayBean.getRunning();
            case 1: //快走
                return mSportRecordDayBean.getBriskWalking();
            case 2: //骑车
                return mSportRecordDayBean.getCycling();
        }

        // Unknown sport types return 0.
        return 0;
    }

    public static SportRecordDayBean getTodaySportRecord() {
        SportRecordDayBean mSportRecordDayBean = MMKV.defaultMMKV().decodeParcelable("sp_sport_record_day_bean_key", SportRecordDayBean.class);
        if (mSportRecordDayBean != null) {
            long saveTime = mSportRecordDayBean.getSaveTime();
            // Same day check as getSportRecord. The bean returned here is the one recordSportDay
            // changes and then saves.
            if (!DateUtils.isToday(new Date(saveTime))) {
                mSportRecordDayBean.setSaveTime(System.currentTimeMillis());
                mSportRecordDayBean.setRecordRun(false);
                mSportRecordDayBean.setRecordBriskWalking(false);
                mSportRecordDayBean.setRecordCycling(false);
            }
        } else {
            mSportRecordDayBean = new SportRecordDayBean();
            mSportRecordDayBean.setSaveTime(System.currentTimeMillis());
            mSportRecordDayBean.setRecordRun(false);
            mSportRecordDayBean.setRecordBriskWalking(false);
            mSportRecordDayBean.setRecordCycling(false);
        }

        return mSportRecordDayBean;
    }
}
