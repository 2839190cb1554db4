package com.components;

import static com.example.exerciseui.ExerciseTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.movementui.dialog.AddWeightDialog;
import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.ExplainPopupWindow;
import com.nornenix.future.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentsTest {

    @Test
    public void theWeightDialogTakesOnlyAPlausibleWeight() {
        StepCleanMainActivity main = openMain();
        AddWeightDialog dialog = AddWeightDialog.create();
        final List<Float> weights = new ArrayList<>();
        dialog.setListener(weights::add);
        dialog.show(main.getSupportFragmentManager(), "AddWeightDialog");
        idle();
        EditText input = dialog.getView().findViewById(R.id.et_weight_time);
        for (String bad : new String[]{"1000", "65.55", "0.0"}) {
            input.setText(bad);
            dialog.getView().findViewById(R.id.tv_notarize).performClick();
            assertEquals("数值有误,请重新输入", ShadowToast.getTextOfLatestToast());
            assertEquals("", input.getText().toString());
        }
        input.setText("65.5");
        dialog.getView().findViewById(R.id.tv_notarize).performClick();
        idle();
        assertEquals("[65.5]", weights.toString());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theLifecycleObserverCallsEachCallbackAndLeavesAtDestroy() {
        final List<String> calls = new ArrayList<>();
        final LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        ALifecycleObserver observer = new ALifecycleObserver();
        observer.lifecycleOwner = owner;
        observer.callbacks = new ALifecycleObserver.LifecycleCallbacks() {
            @Override
            public void onResume() {
                calls.add("resume");
            }

            @Override
            public void onPause() {
                calls.add("pause");
            }

            @Override
            public void onDestroy() {
                calls.add("destroy");
            }
        };
        registry[0].addObserver(observer);
        for (Lifecycle.Event event : new Lifecycle.Event[]{Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY}) {
            registry[0].handleLifecycleEvent(event);
        }
        assertEquals("[resume, pause, destroy]", calls.toString());
        assertEquals(0, registry[0].getObserverCount());
    }

    @Test
    public void losingTheConnectionIsToldToTheUser() {
        openMain();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("当前无网络连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWidgetsWorkFromALayout() {
        Context context = RuntimeEnvironment.getApplication();
        // The sport description popup lays its text out justified.
        TextView text = (TextView) new ExplainPopupWindow(context, "跑步是有氧呼吸运动的一种，坚持跑步能加强新陈代谢。").getContentView();
        assertTrue(text instanceof WordAlignTextView);
        text.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        text.layout(0, 0, 300, text.getMeasuredHeight());
        text.draw(new Canvas(Bitmap.createBitmap(300, Math.max(1, text.getMeasuredHeight()), Bitmap.Config.ARGB_8888)));
        assertTrue(text.getLayout().getLineCount() > 1);

        ViewPagerSlideForbid pager = new ViewPagerSlideForbid(context, Robolectric.buildAttributeSet().build());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Swiping is off until asked for.
        assertFalse(pager.onInterceptTouchEvent(down) || pager.onTouchEvent(down));
    }
}
