/*
 * Starts the shared UpdateManager with both flags true when the screen is locked or the user
 * unlocks the device; screen-on broadcasts are received but do nothing.
 */
package com.dradavo.mzsurvey.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradavo.mzsurvey.base.manager.UpdateManager;

public class ScreenBroadcastReceiver extends BroadcastReceiver {
    /**
     * Holds only the action of the latest broadcast and is overwritten on every call.
     */
    private String action = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
            UpdateManager.getInstance().start(true, true);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
            UpdateManager.getInstance().start(true, true);
        }
    }

}
