/*
 * Checks two custom views under Robolectric, advancing the main looper's clock where time matters.
 * BmiTextView takes its text and selected state from attributes and changes text colour and
 * highlight visibility with selection. BubbleView moves its child bubbles only while it is
 * attached to a window.
 */
package com.nornenix.future.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.nornenix.future.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void bmiTextViewReadsItsLabelAndSelectionFromTheLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attributes built here reach the constructor as if inflated from a layout, with the
        // selected flag given as the string true.
        BmiTextView bmi = new BmiTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bmiSelected, "true")
                .addAttribute(R.attr.bmiText, "正常")
                .build());
        assertEquals("正常", bmi.valueView.getText().toString());
        assertEquals(Color.parseColor("#FF9A51"), bmi.valueView.getCurrentTextColor());
        assertEquals(View.VISIBLE, bmi.highlightView.getVisibility());

        bmi.setMySelect(false);
        assertEquals(Color.parseColor("#00B569"), bmi.valueView.getCurrentTextColor());
        assertEquals(View.GONE, bmi.highlightView.getVisibility());
    }

    @Test
    public void bubblesFloatWhileShownAndStopWhenRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BubbleView bubbles = new BubbleView(activity);
        View bubble = new View(activity);
        bubbles.addView(bubble, new FrameLayout.LayoutParams(40, 40));
        activity.setContentView(bubbles);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertEquals(1, bubbles.getViewNumber());
        float moved = bubble.getY();
        // After 120 ms the bubble must have moved from its start at 0, but by less than 10 pixels.
        assertNotEquals(0f, moved, 0f);
        assertEquals(0f, moved, 10f);

        // Replacing the content view detaches BubbleView; further clock time must then leave the
        // bubble's position exactly as it was.
        activity.setContentView(new View(activity));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertEquals(moved, bubble.getY(), 0f);
    }
}
