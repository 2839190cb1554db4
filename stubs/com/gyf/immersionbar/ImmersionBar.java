/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar), the status-bar helper, which no registry here
 * serves. It does the same window work with the members this app calls: a transparent status bar
 * that the content draws under, dark status-bar icons, a view sized to the status bar, and a
 * window that resizes for the soft keyboard and reports it.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private final View root;
    private int statusBarViewId;
    private boolean darkFont;
    private float alpha;
    private boolean keyboardEnable;
    private OnKeyboardListener keyboardListener;

    private ImmersionBar(Activity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment.getView());
    }

    /** The view with this id is given the status bar's height, so content starts below it. */
    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Where dark icons are not available, the bar is darkened by alpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        alpha = statusAlpha;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        return this;
    }

    /**
     * Only the status bar is styled here. ImmersionBar's own init also sets the navigation bar's
     * colour.
     */
    public void init() {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Below Android 6.0 the bar is always darkened by alpha here. ImmersionBar first tries
            // vendor-specific ways to darken the icons on some older systems.
            window.setStatusBarColor(darkFont ? Color.argb(Math.round(alpha * 255), 0, 0, 0) : Color.TRANSPARENT);
        }
        decor.setSystemUiVisibility(flags);

        if (statusBarViewId != 0) {
            View statusBarView = root != null ? root.findViewById(statusBarViewId) : activity.findViewById(statusBarViewId);
            if (statusBarView != null) {
                ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
                params.height = getStatusBarHeight(activity);
                statusBarView.setLayoutParams(params);
            }
        }

        if (keyboardEnable || keyboardListener != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (keyboardListener != null) {
                watchKeyboard(decor, keyboardListener);
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void watchKeyboard(final View decor, final OnKeyboardListener listener) {
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = Math.max(0, decor.getRootView().getHeight() - visible.bottom);
                // A covered strip taller than a fifth of the screen is taken as the keyboard.
                boolean popup = keyboardHeight > decor.getRootView().getHeight() / 5;
                int height = popup ? keyboardHeight : 0;
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardChange(popup, height);
                }
            }
        });
    }
}
