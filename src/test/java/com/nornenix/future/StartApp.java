/*
 * Each screen is opened by turning an intent's component class name into an Activity class and
 * building it through its full Robolectric lifecycle. After setup the main looper is idled so
 * posted work runs before the screen is drawn. save measures each window at 1080 pixels wide and
 * writes a PNG. The launcher activity's next-started intent is read from its shadow, because
 * Robolectric records activity starts without running them, and only the activity it names is
 * opened and tapped through.
 */
package com.nornenix.future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way Android does (the application, then the launcher activity), answers the
 * first-start agreement dialog as a user would, follows each screen the app opens, and saves each
 * one as a PNG under target/screens; on the main screen it taps each tab and saves its screen
 * too. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);

        // The dialog fragment is looked up by tag and is present only if the launcher activity
        // showed it.
        Fragment agreement = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("userAgreementPrivacyFragment");
        if (agreement != null) {
            Dialog dialog = ((DialogFragment) agreement).getDialog();
            // AT_MOST lets the dialog's window take its content's height up to 1920, instead of
            // being stretched to the full screen.
            save(dialog.getWindow().getDecorView(), "UserAgreementPrivacyFragment", View.MeasureSpec.AT_MOST);
            // The checkbox is ticked before the agreement view is clicked.
            dialog.findViewById(R.id.cb_check).performClick();
            dialog.findViewById(R.id.tv_agreement).performClick();
            // Idling runs the work the clicks posted, such as closing the dialog and requesting
            // the next activity.
            ShadowLooper.idleMainLooper();
            System.out.println("agreed to the user agreement and privacy policy");
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            openTabs(open(next));
        }
    }

    /** Taps each tab of the main screen's tab row and saves the screen it shows. */
    static void openTabs(Activity main) throws Exception {
        ViewGroup row = main.findViewById(R.id.ll_tabs);
        // A missing tab row makes the loop do nothing instead of failing.
        for (int i = 0; row != null && i < row.getChildCount(); i++) {
            row.getChildAt(i).performClick();
            // The tab's fragment change is posted, so idling is needed before the container shows
            // the new screen.
            ShadowLooper.idleMainLooper();
            Fragment screen = ((FragmentActivity) main).getSupportFragmentManager()
                    .findFragmentById(com.face.base.R.id.container);
            System.out.println("tapped tab " + ((TextView) row.getChildAt(i)).getText() + ": "
                    + screen.getClass().getName());
            save(main.getWindow().getDecorView(), screen.getClass().getSimpleName(), View.MeasureSpec.EXACTLY);
        }
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("opened " + type.getName());
        save(activity.getWindow().getDecorView(), type.getSimpleName(), View.MeasureSpec.EXACTLY);
        return activity;
    }

    static File save(View root, String name, int heightMode) throws Exception {
        // The width is always exactly 1080; the height limit of 1920 is exact or a maximum
        // depending on heightMode.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, heightMode));
        // The height is at least 1 because Bitmap.createBitmap rejects a zero height.
        int height = Math.max(1, root.getMeasuredHeight());
        root.layout(0, 0, 1080, height);
        Bitmap bitmap = Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory, and mkdirs creates target/screens if it
        // is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
        return file;
    }
}
