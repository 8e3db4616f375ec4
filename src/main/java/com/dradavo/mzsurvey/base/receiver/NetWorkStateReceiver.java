/*
 * Starts the shared UpdateManager with both flags true when a connectivity broadcast arrives and
 * the connectivity service reports at least one network.
 */
package com.dradavo.mzsurvey.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import com.dradavo.mzsurvey.base.manager.UpdateManager;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager networkInfo=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
       Network[]  net=networkInfo.getAllNetworks();
        // A null or empty network array means nothing is connected, so no update is started.
        if (net==null || net.length<=0){

        }else {
            UpdateManager.getInstance().start(true, true);
        }

    }
}
