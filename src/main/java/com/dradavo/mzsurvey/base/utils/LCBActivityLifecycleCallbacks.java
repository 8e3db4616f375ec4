/*
 * Tracks the app's foreground state from activity lifecycle callbacks. A started-minus-stopped
 * counter detects the move to the background, which triggers an update check, and showActivity
 * holds the most recently started activity. The first start, and each return from the background,
 * uploads the user's usage time.
 */
package com.dradavo.mzsurvey.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dradavo.mzsurvey.base.manager.UpdateManager;

import app.util3.AppLogger;

/*
 * Activity生命周期管理
 * */

public class LCBActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity showActivity = null;
    private int countActivity = 0;
    private boolean isBackground = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppLogger.logTrace("生命周期 onActivityStarted");
        // When moving between two activities, the new one starts before the old one stops, so the
        // count drops to 0 only when no activity is visible.
        countActivity++;
        if (countActivity == 1) {
            if (isBackground) {
                isBackground = false;
            }
        }
        // showActivity is null only on the first start or after the shown activity stopped, so
        // switching from A to B does not upload, because B becomes showActivity before A stops.
        if (showActivity == null) {
            showActivity = activity;
            uploadUserUseTime(activity);
        } else {
            showActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLogger.logTrace("生命周期 onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLogger.logTrace("生命周期 onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLogger.logTrace("生命周期 onActivityStopped");
        countActivity--;
        if (countActivity <= 0) {
            // isBackground makes the update check run only once per trip to the background, even
            // if the count is decremented further.
            if (!isBackground) {
                isBackground = true;
                //切到后台时执行的逻辑

                //检查更新
                UpdateManager.getInstance().start(true, true);
            }
        }
        if (showActivity == activity) {
            showActivity = null;
            AppLogger.logTrace("程序切换到后台：" + activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * 上传用户使用时长
     */
    private void uploadUserUseTime(Activity activity) {
        UploadUserUsedTimeUtils uploadUserUsedTimeUtils = new UploadUserUsedTimeUtils();
        uploadUserUsedTimeUtils.uploadUseTime(activity.getBaseContext());
    }
}
