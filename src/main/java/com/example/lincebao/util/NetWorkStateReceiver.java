/*
 * Receiver that, on any broadcast it gets, asks the connectivity service for all networks and
 * triggers a full refresh through the shared RefreshManager when at least one network exists.
 */
package com.example.lincebao.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import manager.RefreshManager;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] allNetworks = connectivityManager.getAllNetworks();
        // An empty array means no network is known, so nothing refreshes; the intent's action is
        // never checked.
        if (allNetworks != null && allNetworks.length > 0) {
            RefreshManager.getInstance().refresh(true,true);
        }
    }
}
