/*
 * Opens the app's main step screen under Robolectric after recording privacy consent and
 * initializing the application by hand. A presenter built on that activity gets a view that
 * collects delivered beans. The test checks that one zero-count record for today arrives and that
 * the model can then find today's record.
 */
package com.nornenix.future.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.DateFormatter;
import com.nornenix.future.MyApplication;
import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.bean.db.StepCountBean;
import com.nornenix.future.mvp.model.StepCountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StepCountPresenterTest {

    @Test
    public void anAttachedViewGetsAZeroRecordForANewDay() {
        PrivacyHelper.setAgreed();
        ((MyApplication) RuntimeEnvironment.getApplication()).initialize();
        // Clearing the static instance stops a model built earlier in the same process from
        // carrying over into this test.
        StepCountModel.instance = null;
        StepCleanMainActivity main = Robolectric.buildActivity(StepCleanMainActivity.class).setup().get();
        List<StepCountBean> shown = new ArrayList<>();

        StepCountPresenter presenter = new StepCountPresenter(main);
        // The method reference adds each bean delivered to the view to the list.
        presenter.attachView(shown::add);
        // Idling the main looper lets work posted by attachView run before the checks.
        ShadowLooper.idleMainLooper();

        // The yyyy.MM.dd pattern has to match the date string the bean carries.
        String today = DateFormatter.format(new Date(), "yyyy.MM.dd");
        assertEquals(1, shown.size());
        assertEquals(today, shown.get(0).getDate());
        assertEquals(0, shown.get(0).getCount());
        // The record delivered to the view can also be queried from the model by today's date.
        assertNotNull(StepCountModel.getInstance(main).queryStepCount(today));
    }
}
