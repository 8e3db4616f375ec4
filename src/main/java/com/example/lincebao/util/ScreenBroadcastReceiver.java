/*
 * Receiver for screen-state broadcasts: screen-off and user-present each trigger a refresh through
 * the RefreshManager singleton with both flags true, while screen-on and any other action do
 * nothing.
 */
package com.example.lincebao.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import manager.RefreshManager;

public class ScreenBroadcastReceiver extends BroadcastReceiver {

    private String lastAction = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored in a field, though only read within this call.
        lastAction = intent.getAction();
        if(Intent.ACTION_SCREEN_ON.equals(lastAction)){
            // nothing to do when the screen turns on
        }else if(Intent.ACTION_SCREEN_OFF.equals(lastAction)){
            RefreshManager.getInstance().refresh(true,true);
        }else if(Intent.ACTION_USER_PRESENT.equals(lastAction)){
            RefreshManager.getInstance().refresh(true,true);
        }
    }

}
