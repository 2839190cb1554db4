/*
 * Checks the settings screen reached from the main screen's tab bar. Covered are the calendar
 * check-in reminder with granted, refused and unanswered permissions, cache clearing through its
 * confirm dialog, and rows that open other screens or start intents. setUp marks privacy as agreed
 * and initializes MyApplication before building StepCleanMainActivity, so the main screen starts
 * without the agreement dialog. DeviceCalendar, registered under the calendar authority, records
 * every insert in its tables and rows lists for the tests to read. Each UI action is followed by
 * idling the main looper so fragment transactions and posted work finish before checks.
 */
package com.nornenix.future.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.CacheUtils;
import com.nornenix.future.MyApplication;
import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.R;
import com.nornenix.future.mvp.view.activity.SecurityPrivacyActivity;
import com.nornenix.future.mvp.view.activity.UserPrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private Application app;
    private StepCleanMainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Agreement and initialization must come before the activity is built, because setup()
        // takes it through resume at once.
        PrivacyHelper.setAgreed();
        ((MyApplication) app).initialize();
        main = Robolectric.buildActivity(StepCleanMainActivity.class).setup().get();
    }

    /** The device's calendar provider: keeps what is inserted; its calendar list starts empty. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Last path segment of each insert URI, in call order, naming the CalendarContract table
         * written, such as calendars, events or reminders.
         */
        final List<String> tables = new ArrayList<>();
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gives an empty cursor with the asked columns, so any lookup of existing
            // calendars or events finds none.
            return new MatrixCursor(projection);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            tables.add(uri.getLastPathSegment());
            rows.add(values);
            // The new row's id is its 1-based position among all inserts, with any query string
            // dropped: the first insert gets id 1, the second id 2, and so on.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // delete and update change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the main screen's settings tab and returns the screen it shows. */
    private SettingFragment openSettings() {
        // Every child of ll_tabs is cast to TextView, so a child of another kind throws; each
        // child whose text equals 设置 is clicked.
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("设置".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        // The cast fails if the container shows anything other than SettingFragment after the tap.
        return (SettingFragment) shown();
    }

    private Fragment shown() {
        // The container id comes from the com.face.base module's R; it is the frame in which the
        // main screen shows its current fragment.
        return main.getSupportFragmentManager().findFragmentById(com.face.base.R.id.container);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reminderIsAddedToTheCalendarAndTheSwitchHidesForSevenDays() {
        // Both calendar permissions are granted up front, so tapping the switch needs no
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registering under CalendarContract.AUTHORITY routes the app's resolver calls for
        // calendar URIs to this DeviceCalendar instance.
        DeviceCalendar calendar = Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        SettingFragment settings = openSettings();
        assertEquals(View.VISIBLE, settings.ivCheckInRemind.getVisibility());

        click(settings.getView(), R.id.iv_check_in_remind);

        // The device had no calendar: the app's own local one is added, then the event in it.
        assertEquals("[calendars, events, reminders]", calendar.tables.toString());
        // The event is the second insert; its CALENDAR_ID of 1 is the id DeviceCalendar handed
        // back for the first insert, the new calendar.
        ContentValues event = calendar.rows.get(1);
        assertEquals(Long.valueOf(1), event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertTrue(event.getAsString(CalendarContract.Events.TITLE).contains("签到"));
        assertEquals("签到提醒已开启！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.ivCheckInRemind.getVisibility());
        // Opened again the same week, the switch stays hidden.
        assertEquals(View.GONE, openSettings().ivCheckInRemind.getVisibility());
    }

    @Test
    public void refusedOrUnansweredCalendarPermissionAddsNoReminder() {
        // No calendar permission is granted in this test, so every tap on the switch must request
        // READ_CALENDAR first.
        SettingFragment settings = openSettings();
        // The permission dialog left without an answer hands back empty arrays; then a refusal.
        for (boolean answered : new boolean[]{false, true}) {
            ShadowToast.reset();
            click(settings.getView(), R.id.iv_check_in_remind);

            // The request recorded by ShadowActivity supplies the request code that the result
            // below must carry to be matched.
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_CALENDAR, request.requestedPermissions[0]);
            // The result goes to the activity, so the settings screen only reacts if it is passed
            // on from there; an answered request repeats the requested names with two denials.
            main.onRequestPermissionsResult(request.requestCode, answered ? request.requestedPermissions : new String[0],
                    answered ? new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED} : new int[0]);
            ShadowLooper.idleMainLooper();

            assertEquals("签到提醒需要开启日历读写权限！", ShadowToast.getTextOfLatestToast());
            // No provider is registered in this test, so ShadowContentResolver records any insert;
            // an empty list means none was attempted.
            assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
            assertEquals(View.VISIBLE, settings.ivCheckInRemind.getVisibility());
        }
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        // A 4096-byte file in the cache directory gives the cache a non-zero size to show and then
        // clear.
        File cached = new File(app.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingFragment settings = openSettings();
        // The label must match CacheUtils' own formatting of the total size, computed after the
        // file was written.
        assertEquals(CacheUtils.getTotalCacheSize(app), settings.tvCacheSize.getText().toString());

        click(settings.getView(), R.id.rl_clear_cache);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("cacheDialogFragment");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(cached.exists());
        assertEquals("0B", settings.tvCacheSize.getText().toString());
        assertEquals("清除完毕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingFragment settings = openSettings();
        assertEquals("设置", settings.tvTitle.getText().toString());

        // About us replaces the settings screen in the container; its back button must bring back
        // the very same SettingFragment instance.
        click(settings.getView(), R.id.rl_about_us);
        assertTrue(shown() instanceof AboutUsFragment);
        click(shown().getView(), R.id.iv_back);
        assertSame(settings, shown());

        click(settings.getView(), R.id.rl_user_privacy);
        assertEquals(UserPrivacyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(settings.getView(), R.id.rl_security_privacy);
        assertEquals(SecurityPrivacyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(settings.getView(), R.id.rl_delete_account);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("DelAccountFragment") instanceof DelAccountFragment);

        // The intent this row starts wraps the mail intent in EXTRA_INTENT, as a chooser does; the
        // inner intent must be a SENDTO to the feedback mailto address.
        click(settings.getView(), 2131296503);
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getData().toString());
    }
}
