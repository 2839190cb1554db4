package com.nornenix.future;

import android.app.Activity;

public class AppOpenTracker extends ActivityTracker {

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // There are two independent checks. The app-scope launch needs a resume of one of the
        // app's own screens, not an outside ad page. Both scopes need more than 30000 ms since
        // their own last leave time.
        long curTime = System.currentTimeMillis();
        // 判断当前页面是否是应用外的广告页，是则不进行数据统计
        if (!isOuterAdActivity(activity)) {
            // 距离上次离开超过30秒才记录
            if ((curTime - lastPauseTimeExceptOuterAd) > 30000L) {
                // 记录应用启动事件（除应用外）
                recordLaunch(false);
            }
        }
        // 距离上次离开超过30秒才记录
        if ((curTime - lastPauseTime) > 30000L) {
            // 记录应用启动事件
            recordLaunch(true);
        }
    }

    public final void recordLaunch(boolean allScope) {
        if (AppConfig.isDebug()) {
            Logger.d(AppConfig.TAG, allScope ? "记录应用启动" : "记录应用启动（除应用外）");
        }

        // The style tag tells the all-scope and app-scope events apart under the same event names.
        String style = allScope ? "all" : "app";
        // 只添加启动方式的标记
        EventTracker.trackEvent("app_open", -1, new String[]{"style", style});
        // 记录应用启动次数
        EventTracker.track("app_open", new String[]{"style", style});

        // Exactly one of the new-user and existing-user events is recorded per launch.
        if (AppConfig.isNewUser()) {
            // 当判断是刚安装的时候，记录一次新用户打开
            EventTracker.trackEvent("app_new_open", -1, new String[]{"style", style});
        } else {
            // 否则记录一次老用户打开
            EventTracker.trackEvent("app_exist_open", -1, new String[]{"style", style});
        }
    }
}
