/*
 * Checks LocalPrefs, which stores through MMKV, under Robolectric. A saved BMI height and weight
 * pair reads back as a BmiResultBean, and running time adds up across calls while brisk walking
 * time stays zero.
 */
package com.nornenix.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.exerciseui.bean.BmiResultBean;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalPrefsTest {

    @Before
    public void setUp() {
        // MMKV has to be initialized with a context before LocalPrefs touches storage, so it runs
        // before every test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bmiHistoryIsSavedAndReadBack() {
        // Before anything is saved, the history reads as null, not as an empty bean.
        assertNull(LocalPrefs.getBmiHistory());
        LocalPrefs.saveBmiHeightWeight(170, 65);
        BmiResultBean history = LocalPrefs.getBmiHistory();
        // A delta of 0 asks for exact float equality.
        assertEquals(170, history.getHeight(), 0);
        assertEquals(65, history.getWeight(), 0);
    }

    @Test
    public void runningTimeAccumulates() {
        LocalPrefs.addRunningTime(30);
        LocalPrefs.addRunningTime(45);
        // 30 plus 45 gives 75, so each call adds to the total instead of replacing it.
        assertEquals(75, LocalPrefs.getRunningAllTime());
        assertEquals(0, LocalPrefs.getBriskWalkingAllTime());
    }
}
