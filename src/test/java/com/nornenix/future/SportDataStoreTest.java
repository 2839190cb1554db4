/*
 * Checks SportDataStore over MMKV. A body measurement is stored under its index, a sport day is
 * counted once per day, and a record saved on an earlier day is counted again.
 */
package com.nornenix.future;

import static org.junit.Assert.assertEquals;

import com.example.ui.bean.SportRecordDayBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SportDataStoreTest {

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void circumferenceIsStoredUnderItsIndex() {
        // Index 1 writes the waist only; the bust, at another index, stays 0.
        SportDataStore.updateStepBmi(1, 70.5f);
        assertEquals(70.5f, SportDataStore.getStepBmi().getWaist(), 0);
        assertEquals(0f, SportDataStore.getStepBmi().getBust(), 0);
    }

    @Test
    public void sportDayCountsOncePerDay() {
        SportDataStore.recordSportDay(0);
        SportDataStore.recordSportDay(0);
        // Two calls on the same day still count 1, so a repeat on the same day is ignored.
        assertEquals(1, SportDataStore.getSportRecord(0));
        // Recording index 0 leaves index 1 untouched.
        assertEquals(0, SportDataStore.getSportRecord(1));
    }

    @Test
    public void recordOfAnEarlierDayCountsAgain() {
        SportRecordDayBean yesterday = new SportRecordDayBean();
        // A save time exactly 24 hours back puts the stored record on the previous day.
        yesterday.setSaveTime(System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        yesterday.setRunning(3);
        yesterday.setRecordRun(true);
        // Writing the bean directly under this key in the default MMKV instance plants a record
        // that SportDataStore reads as its previous state.
        MMKV.defaultMMKV().encode("sp_sport_record_day_bean_key", yesterday);

        SportDataStore.recordSportDay(0);
        // The stored day is earlier, so today's call counts again: 3 plus 1 gives 4.
        assertEquals(4, SportDataStore.getSportRecord(0));
    }
}
