/*
 * Hosts the weight diary, the diet plan pages and the body data screen directly in
 * StepCleanMainActivity through switchFragment, then drives their views and dialogs under
 * Robolectric. Weight rows are inserted into the same DAO the screens load from. Entries typed
 * into dialogs are read back both from the screen and by opening a new fragment instance. Dialogs
 * are found by tag after idling the main looper, so a pending show has been committed before the
 * lookup, and toast text checks each entry dialog's rejection path.
 */
package com.example.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.sqlBean.CleanStepBeanDao;
import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.dialog.DateBottomDialog;
import com.example.ui.fragment.StepBmiFragment;
import com.example.ui.fragment.StepWeightDiaryFragment;
import com.example.ui.fragment.WeightSecondLevelFragment;
import com.face.base.framework.BaseMvpFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.nornenix.future.DaoManager;
import com.nornenix.future.MyApplication;
import com.nornenix.future.NutritionData;
import com.nornenix.future.PrivacyHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The weight diary, its diet plans and the body data screen, hosted in the main screen as the
 * motion home opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightDiaryTest {
    /**
     * Built anew in setUp after the privacy flag and application initialisation, so the DAO is
     * ready before any test inserts rows.
     */
    private StepCleanMainActivity activity;

    @Before
    public void setUp() {
        PrivacyHelper.setAgreed();
        ((MyApplication) RuntimeEnvironment.getApplication()).initialize();
        activity = Robolectric.buildActivity(StepCleanMainActivity.class).setup().get();
    }

    /**
     * Replaces the current fragment with this one and idles so its view exists before the caller
     * reads it. Returns the same instance.
     */
    private <F extends BaseMvpFragment> F open(F fragment) {
        activity.switchFragment(null, fragment);
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /**
     * Idles first so a dialog shown by the last click is committed. Returns null when no fragment
     * holds the tag, which tests use to prove a dismissal.
     */
    private <D extends DialogFragment> D dialog(String tag) {
        ShadowLooper.idleMainLooper();
        return (D) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Clicks a view inside the dialog's window, then idles so the resulting dismissal or screen
     * update has run.
     */
    private static void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The month is 1-based here and is converted for Calendar. clear resets the time fields, so
     * the result is midnight of that day in the default time zone.
     */
    private static long day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    private static CleanStepBeanDao dao() {
        return DaoManager.getInstance().getDaoSession().getCleanStepBeanDao();
    }

    /**
     * Reads the first line data set as label=value strings. Returns an empty array when the chart
     * has no data.
     */
    private static String[] chart(StepWeightDiaryFragment screen) {
        LineChart chart = screen.getView().findViewById(R.id.line_chart);
        LineData data = chart.getData();
        if (data == null) {
            return new String[0];
        }
        String[] points = new String[data.getDataSets().get(0).getEntryCount()];
        for (int i = 0; i < points.length; i++) {
            float y = data.getDataSets().get(0).getEntryForIndex(i).getY();
            points[i] = chart.getXAxis().getFormattedLabel(i) + "=" + y;
        }
        return points;
    }

    @Test
    public void weightsOfTwoDaysOfTheMonthAreTwoPointsWithTheirDates() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        // Rows are inserted out of date order, and one falls in the same month last year.
        dao().insert(new NutritionData(null, day(year, month, 10), 59.8f, 0, 0, 0, 0));
        dao().insert(new NutritionData(null, day(year, month, 3), 60.5f, 0, 0, 0, 0));
        dao().insert(new NutritionData(null, day(year - 1, month, 5), 70f, 0, 0, 0, 0));

        StepWeightDiaryFragment screen = open(StepWeightDiaryFragment.newInstance());

        assertEquals(year + "." + month, ((TextView) screen.getView().findViewById(R.id.tv_select_date)).getText().toString());
        // Only this month's rows are drawn, sorted by date: day 3 at 60.5 comes before day 10 at
        // 59.8, and last year's 70 is left out.
        assertEquals(month + "/3=60.5," + month + "/10=59.8", String.join(",", chart(screen)));
    }

    @Test
    public void aRecordedWeightShowsAndStaysWhileABadOneToasts() {
        StepWeightDiaryFragment screen = open(StepWeightDiaryFragment.newInstance());
        View record = screen.getView().findViewById(R.id.rl_record_weight);
        // With no weight stored, the record row is hidden and the chart is empty.
        assertEquals(View.GONE, record.getVisibility());
        assertEquals(0, chart(screen).length);

        screen.getView().findViewById(R.id.tv_add_weight).performClick();
        DialogFragment entry = dialog("AddStepWeightDiaryDialog");
        EditText input = entry.getDialog().findViewById(R.id.et_weight_value);
        // The entry dialog offers 52.0 before any weight has been recorded.
        assertEquals("52.0", input.getText().toString());
        input.setText("61.5");
        click(entry, R.id.tv_determine);

        TextView value = screen.getView().findViewById(R.id.tv_weight_value);
        // A valid entry updates the value, shows the record row and adds one chart point.
        assertEquals("61.5", value.getText().toString());
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(1, chart(screen).length);

        screen.getView().findViewById(R.id.tv_add_weight).performClick();
        entry = dialog("AddStepWeightDiaryDialog");
        input = entry.getDialog().findViewById(R.id.et_weight_value);
        // 999 is rejected with a toast, and the field is reset to 52.0 rather than the last saved
        // weight.
        input.setText("999");
        click(entry, R.id.tv_determine);
        assertEquals("数值有误,请重新输入您的体重", ShadowToast.getTextOfLatestToast());
        assertEquals("52.0", input.getText().toString());
        // An empty field gives a different toast, and the dialog stays open after both rejections.
        input.setText("");
        click(entry, R.id.tv_determine);
        assertEquals("请输入您的体重", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.getDialog().isShowing());

        // Neither rejected entry changed the shown or the stored weight.
        assertEquals("61.5", value.getText().toString());
        assertEquals(61.5f, dao().loadAll().get(0).getWeight(), 0f);

        // A new fragment instance reads 61.5 back from storage.
        StepWeightDiaryFragment reopened = open(StepWeightDiaryFragment.newInstance());
        assertEquals("61.5", ((TextView) reopened.getView().findViewById(R.id.tv_weight_value)).getText().toString());
    }

    @Test
    public void theMonthPickerLoadsThePickedMonth() {
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        int year = last.get(Calendar.YEAR);
        int month = last.get(Calendar.MONTH) + 1;
        dao().insert(new NutritionData(null, day(year, month, 20), 63f, 0, 0, 0, 0));
        StepWeightDiaryFragment screen = open(StepWeightDiaryFragment.newInstance());
        // The screen opens on the current month, so last month's row is not drawn yet.
        assertEquals(0, chart(screen).length);

        screen.getView().findViewById(R.id.tv_select_date).performClick();
        DateBottomDialog picker = dialog("DateBottomDialog");
        // The picker shows the year and month wheels only; the day wheel is hidden.
        assertEquals(View.VISIBLE, picker.getDialog().findViewById(R.id.rv_date_month).getVisibility());
        assertEquals(View.GONE, picker.getDialog().findViewById(R.id.rv_date_day).getVisibility());
        picker.scrollYearTo(year);
        picker.scrollMonthTo(month);
        // The wheels are scrolled in code, then idled so the selection settles before confirming.
        ShadowLooper.idleMainLooper();
        click(picker, R.id.tv_select_date);

        assertEquals(year + "." + month, ((TextView) screen.getView().findViewById(R.id.tv_select_date)).getText().toString());
        // Confirming switches the label to year.month and loads day 20 of that month.
        assertEquals(month + "/20=63.0", String.join(",", chart(screen)));
    }

    @Test
    public void aDateWheelShownWithoutAListenerClosesOnEitherButton() {
        // Each pass shows a new wheel with no listener. Both buttons must dismiss it, which the
        // null lookup confirms.
        for (int button : new int[]{R.id.tv_unselect_date, R.id.tv_select_date}) {
            DateBottomDialog.newInstance().show(activity.getSupportFragmentManager(), "DateBottomDialog");
            click(dialog("DateBottomDialog"), button);
            assertNull(dialog("DateBottomDialog"));
        }
    }

    @Test
    public void eachDietPlanOpensItsPageWithItsPictures() {
        StepWeightDiaryFragment screen = open(StepWeightDiaryFragment.newInstance());
        // The three arrays line up by index: each image opens a page with that title and that many
        // pictures.
        int[] images = {R.id.img_seven_days_of_light_fasting, R.id.img_carbon_cycle_weight_loss_method, R.id.img_ketogenic_diet};
        String[] titles = {"七天轻断食", "碳循环减肥法", "生酮减肥法"};
        int[] pictures = {3, 7, 7};
        for (int i = 0; i < images.length; i++) {
            screen.getView().findViewById(images[i]).performClick();
            ShadowLooper.idleMainLooper();
            // The page replaces the diary in the container id taken from the base library's
            // resources.
            Fragment page = activity.getSupportFragmentManager().findFragmentById(com.face.base.R.id.container);
            assertTrue(page instanceof WeightSecondLevelFragment);
            assertEquals(titles[i], ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString());
            RecyclerView list = page.getView().findViewById(R.id.rv_weight_list);
            assertEquals(pictures[i], list.getAdapter().getItemCount());

            // The page's back button must return to the diary so the next image can be clicked on
            // the same screen.
            page.getView().findViewById(R.id.iv_back).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(screen.isVisible());
        }
    }

    @Test
    public void heightAndWeightGiveTheBmiBand() {
        StepBmiFragment screen = open(StepBmiFragment.newInstance());
        EditText height = screen.getView().findViewById(R.id.et_height);
        EditText weight = screen.getView().findViewById(R.id.et_weight);
        // Focus moves to each field before its text is set, the order a user typing would follow.
        height.requestFocus();
        height.setText("170");
        weight.requestFocus();
        // A lone decimal point is a number still being typed: no BMI yet.
        weight.setText(".");
        TextView normal = screen.getView().findViewById(R.id.icon_src_normal_value);
        assertEquals(View.INVISIBLE, normal.getVisibility());
        // 65 kg at 170 cm gives 65 / 2.89 ≈ 22.49, shown with two decimals and a percent sign
        // beside the normal band.
        weight.setText("65");

        assertEquals(View.VISIBLE, normal.getVisibility());
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.icon_src_normal).getVisibility());
        assertEquals(String.format("%.2f", 65 / (1.7 * 1.7)) + "%", normal.getText().toString());

        // 80 / 2.89 ≈ 27.68 moves the reading off the normal band and onto the overweight one.
        weight.setText("80");
        assertEquals(View.INVISIBLE, normal.getVisibility());
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.icon_src_overweight_value).getVisibility());

        // The reopened screen shows the last weight as 80.0 and the overweight band, so both are
        // restored when the screen opens again.
        StepBmiFragment reopened = open(StepBmiFragment.newInstance());
        assertEquals("80.0", ((EditText) reopened.getView().findViewById(R.id.et_weight)).getText().toString());
        assertEquals(View.VISIBLE, reopened.getView().findViewById(R.id.icon_src_overweight).getVisibility());
    }

    @Test
    public void aWaistOf705SurvivesReopeningTheScreen() {
        StepBmiFragment screen = open(StepBmiFragment.newInstance());
        screen.getView().findViewById(R.id.rl_item2).performClick();
        DialogFragment entry = dialog("RecordCircumferenceDialog");
        assertEquals("记录今日腰围", ((TextView) entry.getDialog().findViewById(R.id.tv_title)).getText().toString());
        EditText input = entry.getDialog().findViewById(R.id.et_value);
        // 300 is rejected with a toast that names the waist, and 70.5 is then accepted.
        input.setText("300");
        click(entry, R.id.tv_determine);
        assertEquals("数值有误,请重新输入您的腰围", ShadowToast.getTextOfLatestToast());
        input.setText("70.5");
        click(entry, R.id.tv_determine);
        assertEquals("70.5", ((TextView) screen.getView().findViewById(R.id.tv_item2_value)).getText().toString());

        // The reopened screen shows the stored waist with its unit, while the unrecorded first row
        // keeps its unit hidden.
        StepBmiFragment reopened = open(StepBmiFragment.newInstance());
        assertEquals("70.5", ((TextView) reopened.getView().findViewById(R.id.tv_item2_value)).getText().toString());
        assertEquals(View.VISIBLE, reopened.getView().findViewById(R.id.tv_item2_value_unit).getVisibility());
        assertEquals(View.GONE, reopened.getView().findViewById(R.id.tv_item1_value_unit).getVisibility());
    }

    @Test
    public void theAddLabelOpensItsRowsEntry() {
        StepBmiFragment screen = open(StepBmiFragment.newInstance());
        // The add label on the third row opens the same dialog with that row's title, and an entry
        // of 52 is shown as 52.0.
        screen.getView().findViewById(R.id.tv_item3_add).performClick();
        DialogFragment entry = dialog("RecordCircumferenceDialog");
        assertEquals("记录今日大腿围", ((TextView) entry.getDialog().findViewById(R.id.tv_title)).getText().toString());
        ((EditText) entry.getDialog().findViewById(R.id.et_value)).setText("52");
        click(entry, R.id.tv_determine);
        assertEquals("52.0", ((TextView) screen.getView().findViewById(R.id.tv_item3_value)).getText().toString());
    }
}
