/*
 * Wraps the Android LocationManager to collect fixes from the GPS provider and, when
 * MzSurveyInitManager allows it, the network provider; below Android 12 it also gathers satellite
 * and NMEA status. Each fix is stored in mLocation, and its longitude and latitude are pushed as
 * strings into GPSLocationManager. Every event is then fanned out to the registered
 * GpsLocationCallback list. startNetworkAndGPSLocationProvider, called directly or through
 * initProvider, must run first, because it assigns the mLocationManager that getGpsStatus and
 * isProviderEnabled use. closeGPS detaches the listeners and empties the callback list.
 */
package com.dradavo.mzsurvey.base.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.dradavo.mzsurvey.base.interfaces.GpsLocationCallback;
import com.dradavo.mzsurvey.base.manager.GPSLocationManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.util3.AppLogger;

/**
 * @Desription:  GPS定位事件处理.
 */
public class GpsLocationProvider {

    /**
     * Process-wide instance. getInstance keeps the context of whichever caller created it and
     * ignores contexts passed later.
     */
    private static GpsLocationProvider mzGpsLocationProvider;
    private final Context context;
    private LocationManager mLocationManager;
    private Location mLocation;
    /**
     * Minimum update interval in milliseconds, given to both providers. With a minimum distance of
     * 0 metres, updates are not filtered by movement.
     */
    private long mLocationUpdateMinTime = 2000;
    private float mLocationUpdateMinDistance = 0;

    /**
     * Set true once start has registered updates. It does not record whether GPS was enabled or
     * whether a fix arrived.
     */
    private boolean isLocation;

    public GpsLocationProvider(Context context) {
        this.context = context;
    }


    public static GpsLocationProvider getInstance(Context context) {
        if (null == mzGpsLocationProvider) {
            mzGpsLocationProvider = new GpsLocationProvider(context);
        }
        return mzGpsLocationProvider;
    }


    public void closeGPS() {
        try {
            // Callbacks are cleared and the stored fix dropped before the listeners are detached.
            // The status and NMEA listeners are removed only below Android 12, matching where
            // start adds them. Any failure is logged, not rethrown.
            if (callBackList != null) {
                callBackList.clear();
            }
            if (mLocation != null) {
                mLocation = null;
            }
            if (mLocationManager != null) {
                mLocationManager.removeUpdates(networkListener);
                mLocationManager.removeUpdates(gpsLocationListener);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    mLocationManager.removeGpsStatusListener(gpsStatusListener);
                    mLocationManager.removeNmeaListener(gpsStatusNmeaListener);
                }
            }
        } catch (Exception e) {
            AppLogger.logTrace("GPSLocation关闭失败，原因：" + e.toString());
        }
    }

    private GpsStatus gpsStatus;


    /**
     * 初始化GPS状态
     */

    @SuppressLint("MissingPermission")
    public GpsStatus getGpsStatus() {
        // Needs mLocationManager from a prior start. The first call obtains a new GpsStatus; later
        // calls pass the cached object so the system refills it instead of allocating another.
        if (null == gpsStatus) {
            gpsStatus = mLocationManager.getGpsStatus(gpsStatus);
        } else {
            mLocationManager.getGpsStatus(gpsStatus);
        }
        return gpsStatus;
    }

    /**
     * 获取时间更新的时间间隔
     */
    public long getLocationUpdateMinTime() {
        return mLocationUpdateMinTime;
    }


    public void initProvider() {


        startNetworkAndGPSLocationProvider();
    }

    /**
     * 返回定位结果
     *
     * @return
     */
    public boolean isLocation() {
        return isLocation;
    }

    // 判断GPS是否打开
    public synchronized boolean isProviderEnabled() {
        // Checks only the GPS provider, not the network provider. It needs a prior start, since
        // mLocationManager is null until then.
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    //回调
    private final ArrayList<GpsLocationCallback> callBackList = new ArrayList<>();

    /**
     * 将GpscallBack添加到callBackList 集合中去
     *
     * @param gpslistener
     */
    public synchronized void registerCallBack(GpsLocationCallback gpslistener) {
        // Null and already-registered listeners, compared by equals, are ignored, so each callback
        // is notified once per event.
        if (null != gpslistener && !callBackList.contains(gpslistener)) {
            callBackList.add(gpslistener);
        }
    }

    /**
     * 从callBackList集合中移除 GpscallBack
     *
     * @param gpslistener
     * @return
     */
    public synchronized boolean unRegisterCallBack(GpsLocationCallback gpslistener) {
        // Returns true both when the listener is removed and when it was null or not registered.
        if (null != gpslistener && callBackList.contains(gpslistener)) {
            return callBackList.remove(gpslistener);
        }
        return true;
    }


     private GpsStatus.NmeaListener gpsStatusNmeaListener = new GpsStatus.NmeaListener() {
         @Override
         public void onNmeaReceived(long timestamp, String nmea) {
             // Each raw NMEA sentence is forwarded with its timestamp unchanged; nothing is parsed
             // here.
             for (GpsLocationCallback callBack : callBackList) {
                 callBack.gpsStatusNmeaChanged(timestamp, nmea);
             }
         }
     };


        private final GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
          // Only satellite-status events are handled; first-fix, started and stopped events are
          // ignored.
          if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            try {
              GpsStatus status = getGpsStatus();
              int maxSatellites = status.getMaxSatellites();
              // count tallies every satellite walked and useCount those used in the current fix.
              // For example, 9 satellites reported with 6 in the fix gives gpsStatusChanged(9, 6).
              // The walk also ends once count exceeds maxSatellites.
              Iterator<GpsSatellite> it = status.getSatellites().iterator();
              int count = 0;
              int useCount = 0;
              while (it.hasNext() && count <= maxSatellites) {
                if (it.next().usedInFix()) {
                  useCount++;
                }
                count++;
              }

              for (GpsLocationCallback callBack : callBackList) {
                callBack.gpsStatusChanged(count, useCount);
              }

            } catch (Exception e) {
              // A failure here skips notification for this event only; the listener stays
              // registered.
              AppLogger.logTrace("定位失败：" + e.getMessage().toString());
            }

          }
        }
      };

    /**
     * gps定位
     */
    LocationListener gpsLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                // mLocation is shared with networkListener, so it holds whichever provider
                // reported last.
                mLocation = location;
                if (mLocation != null) {
                    // Longitude goes to gpsx and latitude to gpsy, formatted by concatenating the
                    // double with "", so 116.39 becomes "116.39".
                    String longitude = location.getLongitude() + "";
                    String latitude = location.getLatitude() + "";

                    GPSLocationManager.getInstance().setGpsx(longitude);
                    GPSLocationManager.getInstance().setGpsy(latitude);
                }
                // Callbacks run even when the location is null, and receive it as null. A callback
                // that throws ends the loop, and the error is logged.
                for (GpsLocationCallback callBack : callBackList) {
                    callBack.locationChanged(mLocation);

                }
            } catch (Exception e) {
                AppLogger.logTrace("定位失败：" + e.toString());
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            try {
                // Provider on/off and status changes are forwarded unchanged, and the provider
                // name tells callbacks which source changed.
                for (GpsLocationCallback callBack : callBackList) {
                    callBack.onProviderDisabled(provider);
                }
            } catch (Exception e) {
                AppLogger.logTrace("定位失败：" + e.getMessage().toString());
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            try {
                for (GpsLocationCallback callBack : callBackList) {
                    callBack.onProviderEnabled(provider);
                }
            } catch (Exception e) {
                AppLogger.logTrace("定位失败：" + e.getMessage().toString());
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            try {
                for (GpsLocationCallback callBack : callBackList) {
                    callBack.onStatusChanged(provider, status, extras);
                }
            } catch (Exception e) {
                AppLogger.logTrace("定位失败：" + e.getMessage().toString());
            }
        }


    };


    // 网络信号定位
    LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                // Handled the same way as GPS fixes, so network fixes also overwrite mLocation and
                // the GPSLocationManager coordinates.
                mLocation = location;
                if (mLocation != null) {
                    String longitude = location.getLongitude() + "";
                    String latitude = location.getLatitude() + "";

                    GPSLocationManager.getInstance().setGpsx(longitude);
                    GPSLocationManager.getInstance().setGpsy(latitude);
                }
                for (GpsLocationCallback callBack : callBackList) {
                    callBack.locationChanged(mLocation);
                }
            } catch (Exception e) {
                AppLogger.logTrace("定位失败：" + e.toString());
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            try {
                for (GpsLocationCallback callBack : callBackList) {
                    callBack.onProviderDisabled(provider);
                }
            } catch (Exception e) {
                AppLogger.logTrace("定位失败：" + e.getMessage().toString());
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            try {
                for (GpsLocationCallback callBack : callBackList) {
                    callBack.onProviderEnabled(provider);
                }
            } catch (Exception e) {
                AppLogger.logTrace("定位失败：" + e.getMessage().toString());
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            try {
                for (GpsLocationCallback callBack : callBackList) {
                    callBack.onStatusChanged(provider, status, extras);
                }
            } catch (Exception e) {
                AppLogger.logTrace("定位失败：" + e.getMessage().toString());
            }
        }


    };

    /**
     * The manager is looked up again on every start, while the listener fields are reused across
     * starts.
     */
    @SuppressLint("MissingPermission")
    /**
     * 启动供应商、网络和GPS定位
     */
    public boolean startNetworkAndGPSLocationProvider() {

        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Network updates are registered outside any try, so a SecurityException from a missing
        // permission reaches the caller. @SuppressLint only silences the lint check.
        if (MzSurveyInitManager.INSTANCE.getNetworkSupportLocation()) {
            mLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    mLocationUpdateMinTime,
                    mLocationUpdateMinDistance, networkListener);
        }
        // Set before the GPS check, so the method returns true whenever it completes, even with
        // GPS off.
        isLocation = true;
        // GPS is registered only if it is enabled at this moment; enabling it later needs another
        // start call. The satellite and NMEA listeners use the GpsStatus API and are added only
        // below Android 12. Registration errors are printed, not rethrown.
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            try {
                mLocationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        mLocationUpdateMinTime,
                        mLocationUpdateMinDistance,
                        gpsLocationListener);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    mLocationManager.addGpsStatusListener(gpsStatusListener);
                    mLocationManager.addNmeaListener(gpsStatusNmeaListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isLocation;
    }






}
