/*
 * Tracks the device's connection type and notifies registered callbacks when it changes.
 * startObserver must be called first, because it stores the Application that getNetworkState uses
 * and then subscribes to connectivity events according to the API level. Each event schedules a
 * read of the current state on a single daemon thread after a delay, and the result goes to a
 * snapshot of the callback list. The list is guarded by its own lock, so callbacks may be added or
 * removed from any thread.
 */
package com.dradavo.pay.network.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Description:
 * <br></br>检测网络状态
 */
public enum NetworkStateHelper {

    /**
     * The single constant gives one process-wide instance, which the JVM creates when the enum is
     * first used.
     */
    SINGLETON;

    /**
     * NONE means there is no active network. UNKNOWN means there is an active network whose type
     * or mobile subtype is not mapped.
     */
    public enum State {
        UNKNOWN,
        NONE,
        GPRS_2G,
        GPRS_3G,
        GPRS_4G,
        GPRS_5G,
        WIFI,
    }
    /**
     * Delay in milliseconds before reading the state after onAvailable.
     */
    private final static long GET_NETWORK_STATE_DELAY = 500L;

    /**
     * Has a single daemon thread, so scheduled reads run one at a time and never keep the JVM
     * alive.
     */
    private final ScheduledExecutorService mScheduledExecutorService;

    public interface Callback {
        void onChanged(State networkState);
    }

    private final ArrayList<Callback> mListenerList;

    private Application mApplication;

    private final ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            //延迟获取，网络真正可用会有一个延迟；
            mScheduledExecutorService.schedule(new Runnable() {
                @Override
                public void run() {
                    doCallback(getNetworkState());
                }
            }, GET_NETWORK_STATE_DELAY, TimeUnit.MILLISECONDS);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // The current state is re-read rather than assumed to be NONE, so a network that is
            // still active is reported.
            NetworkStateHelper.this.mScheduledExecutorService.schedule(new Runnable() {
                @Override
                public void run() {
                    doCallback(getNetworkState());
                }
            }, 500, TimeUnit.MILLISECONDS);
        }
    };

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts, used below Lollipop, get the same delayed re-read as the network
            // callbacks.
            NetworkStateHelper.this.mScheduledExecutorService.schedule(new Runnable() {
                @Override
                public void run() {
                    doCallback(getNetworkState());
                }
            }, 500, TimeUnit.MILLISECONDS);
        }
    };

    public void startObserver(Application application) {
        // Uses the running device's API level.
        startObserver(application, Build.VERSION.SDK_INT);
    }

    /**
     * On N and above, only the default network is followed. From Lollipop up to N, every network
     * matching an empty request is followed, so events may arrive for networks other than the
     * active one.
     */
    public void startObserver(Application application, int deviceSDKInt) {
        mApplication = application;
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (deviceSDKInt >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(mNetworkCallback);
        } else if (deviceSDKInt >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkRequest request = new NetworkRequest.Builder().build();
            connectivityManager.registerNetworkCallback(request, mNetworkCallback);
        } else {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            application.registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    private void doCallback(State networkState) {
        ArrayList<Callback> snapshot;
        synchronized (mListenerList) {
            // Copying under the lock lets callbacks run outside it, so a callback can add or
            // remove callbacks without a ConcurrentModificationException.
            snapshot = new ArrayList<>(mListenerList);
        }
        for (Callback callback : snapshot) {
            callback.onChanged(networkState);
        }
    }

    /**
     * Maps a mobile subtype number to a generation. For example, 13 gives GPRS_4G, and any
     * unlisted value gives UNKNOWN.
     */
    private State getNetworkClass(int networkType) {
        switch (networkType) {
            case 1://GPRS
            case 2://EDGE
            case 4://CDMA
            case 7://1xRTT
            case 11://IDEN
            case 16://GSM
                return State.GPRS_2G;
            case 5://CDMA - EvDO rev.0
            case 6://CDMA - EvDO rev.A
            case 3://UMTS
            case 8://HSDPA
            case 9://HSUPA
            case 10://HSPA
            case 12://CDMA - EvDO rev.B
            case 14://eHRPD
            case 15://HSPA+
            case 17://TD-SCDMA
                return State.GPRS_3G;
            case 13://LTE
            case 18://IWLAN
            case 19://LTE_CA
                return State.GPRS_4G;
            case 20://NR
                return State.GPRS_5G;
            default:
                return State.UNKNOWN;
        }
    }

    NetworkStateHelper() {
        mListenerList = new ArrayList<>();

        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r);
                t.setName("getNetworkStateThread");
                t.setDaemon(true);
                return t;
            }
        });
    }

    public void addCallback(Callback callback) {
        synchronized (mListenerList) {
            // Duplicates are allowed, and a callback added twice is notified twice per change.
            mListenerList.add(callback);
        }
    }

    public State getNetworkState() {
        // Runs on the calling thread and needs startObserver to have set mApplication first.
        ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return State.NONE;
        } else {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return State.WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                // Mobile networks are classed by subtype, WiFi maps directly, and every other type
                // is UNKNOWN.
                return getNetworkClass(networkInfo.getSubtype());
            } else {
                return State.UNKNOWN;
            }
        }
    }

    public boolean isAvailable() {
        // UNKNOWN counts as available; only NONE does not.
        return getNetworkState() != State.NONE;
    }

    public void removeCallback(Callback callback) {
        synchronized (mListenerList) {
            // ArrayList.remove drops only the first matching entry.
            mListenerList.remove(callback);
        }
    }
}
