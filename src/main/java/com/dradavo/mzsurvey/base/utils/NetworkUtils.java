/*
 * Reports the state of the active network from ConnectivityManager: whether it is available, and
 * whether it is Wi-Fi, some other type or absent.
 */
package com.dradavo.mzsurvey.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvira.dradavo.error.ImmediateTask;

public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        // A one-element array lets the anonymous task write the result; the method returns
        // whatever run_try has stored once the task object is constructed, and false when nothing
        // was stored, including for a null context or no active network.
        final boolean[] isAvailable = {false};

        new ImmediateTask(context) {
            @Override
            public void run_try(Context para) throws Exception {
                if (para != null) {
                    ConnectivityManager mConnectivityManager = (ConnectivityManager) para.getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        isAvailable[0] = mNetworkInfo.isAvailable();
                    }
                }
            }
        };

        return isAvailable[0];
    }

    // 返回值：0 无网络，1 WIFI，2 其他网络
    public static int getNetType(Context context) {
        int netType = 0;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            // Mobile, Ethernet and every other active network type that is not Wi-Fi all map to 2.
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            } else {
                netType = 2;
            }
        }
        return netType;
    }
}
