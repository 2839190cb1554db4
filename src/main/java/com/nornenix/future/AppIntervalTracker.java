/*
 * Records how long the user was away before an activity resumes and reports it as a bucketed label
 * through EventTracker. On each pause the two pause timestamps inherited from ActivityTracker are
 * written to PreferenceStore; on resume they are read back and, when a gap exceeds 30 seconds, an
 * "all" interval is reported, plus an "app" interval when the resumed activity is not an outer-ad
 * activity. A stored 0 means no pause was recorded and is reported as the first use.
 */
package com.nornenix.future;

import android.app.Activity;

/**
 * 说明：应用使用间隔节点统计
 * 统计跟上次上次退出间隔
 *
 */
public class AppIntervalTracker extends ActivityTracker {

  /**
   * Days are truncated, so 36 hours (129,600,000 ms) gives 1 day and "1天", and days 15 to 29 share
   * "15-30天". Only an exact 0 gives "首次".
   */
  public static String formatIntervalLabel(long intervalMs) {
    int days = (int) (intervalMs / 60000 / 60 / 24);
    if (intervalMs == 0){
      return "首次";
    }else if (days < 1) {
      return "0-24h";
    } else if (days < 2) {
      return "1天";
    } else if (days < 3) {
      return "2天";
    } else if (days < 4) {
      return "3天";
    } else if (days < 5) {
      return "4天";
    } else if (days < 6) {
      return "5天";
    } else if (days < 7) {
      return "6天";
    } else if (days < 8) {
      return "7天";
    } else if (days < 15) {
      return "8-14天";
    } else if (days < 30) {
      return "15-30天";
    } else {
      return "30天~";
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    super.onActivityPaused(activity);
    // Stored so that onActivityResumed can read the same values back.
    PreferenceStore.getInstance().putLong("SP_KEY_LAST_PAUSE_TIME_EXCEPT_OUTER_AD",lastPauseTimeExceptOuterAd);
    PreferenceStore.getInstance().putLong("SP_KEY_LAST_PAUSE_TIME",lastPauseTime);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    super.onActivityResumed(activity);

    long now = System.currentTimeMillis();
    // The fields are replaced with the stored values, which default to 0 when nothing was stored.
    lastPauseTimeExceptOuterAd = PreferenceStore.getInstance().getLong("SP_KEY_LAST_PAUSE_TIME_EXCEPT_OUTER_AD",0L);
    lastPauseTime=PreferenceStore.getInstance().getLong("SP_KEY_LAST_PAUSE_TIME",0L);

    if (!isOuterAdActivity(activity)) {
      // Resumes within 30 seconds of the last pause are not reported. A stored 0 always passes
      // this check, so a first launch is reported as interval 0.
      if (now - lastPauseTimeExceptOuterAd > 1000 * 30) {
        if (lastPauseTimeExceptOuterAd == 0){
          reportInterval(false, 0);
        }else{
          reportInterval(false, now - lastPauseTimeExceptOuterAd);
        }

      }
    }

    // This check runs for every activity, outer-ad ones included.
    if (now - this.lastPauseTime > 1000 * 30) {
      if (lastPauseTime == 0){
        reportInterval(true, 0);
      }else{
        reportInterval(true, now - lastPauseTime);
      }

    }
  }

  public final void reportInterval(boolean isAllApp, long intervalMs) {
    String format = formatIntervalLabel(intervalMs);
    if (AppConfig.isDebug()) {
      Logger.d(AppConfig.TAG, (isAllApp ? "记录应用使用间隔:" : "记录应用使用间隔（除应用外）:") + format);
    }

    EventTracker.trackEvent("app_interval", -1, new String[]{isAllApp ? "all" : "app", format});
  }
}
