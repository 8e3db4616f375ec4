package com.dradavo.update.grauscaleupdate;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dradavo.update.R;

import grayscale.GpsLocationProvider;
import grayscale.UpdateConstants;
import grayscale.UpdateNotifier;

import gps.GpsListener;

import app.util3.AppSettings;

/**
 * Foreground service that waits for one acceptable location fix and reports a single result to
 * UpdateNotifier.
 */
public class UpdateLocationService extends Service implements GpsListener {
    public static UpdateLocationService instance;
    private boolean locationReceived = false;
    public Location lastLocation;
    private final IBinder binder = new LocalBinder();
    private GpsLocationProvider gpsProvider;
    private void startForegroundNotification() {
        Log.e("GrayscaleUpdateManger", "setForegroundService");
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                android.content.Context.NOTIFICATION_SERVICE);

        // The channel id "update" must match the builder below. Minimum importance with no sound
        // and no vibration keeps the notification quiet.
        NotificationChannel notificationChannel=new NotificationChannel("update",this.getString(R.string.app_name)+"更新服务", NotificationManager.IMPORTANCE_MIN);
        notificationChannel.setSound(null,null);
        // 开启指示灯
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(false);
        // 将该渠道添加到通知管理中
        notificationManager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this,"update");
        notificationBuilder.setSound(null);
        long[] mLongs={0};
        notificationBuilder.setVibrate(mLongs);
        notificationBuilder.setContentText(null);
        notificationBuilder.setLights(0,0,0);
        startForeground(7000, notificationBuilder.build());
        Log.e("GrayscaleUpdateManger", "startForeground");
    }

    /**
     * Inclusive box: longitude 73.635679 to 135.744953, latitude 4.021766 to 53.684336. E.g.
     * (100.0, 30.0) passes, (10.0, 30.0) fails.
     */
    private boolean isWithinChina(double longitude, double latitude){
        return (longitude>=73.635679 && longitude<=135.744953 && latitude >=4.021766 && latitude<=53.684336) ? true : false;
    }

    /**
     * Message 1 comes either from the two-minute timeout or five seconds after an accepted fix.
     * Whichever arrives first stops GPS and reports; the flag makes every later message a no-op.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Log.e("GrayscaleUpdateManger", "handleMessage");
            if (gpsProvider!=null) {
                gpsProvider.stopLocation();
                gpsProvider.destroy();
                gpsProvider=null;
            }
            if (locationReceived){
                return;
            }else {
                locationReceived=true;
            }
            // Reports null when no fix was accepted before the timeout.
            if (lastLocation != null) {
                    UpdateNotifier.getInstance().updateLocation(lastLocation);

                } else {
                    UpdateNotifier.getInstance().updateLocation(null);
                }

        }
    };


    /**
     * Reuses an existing provider and restarts it; reached from onStartCommand and
     * onProviderEnabled.
     */
    public void initLocation() {
        if (gpsProvider==null){
            Log.e("GrayscaleUpdateManger", "gpsLocationProvider null");
            gpsProvider = GpsLocationProvider.getInstance(this);
            gpsProvider.startLocation();
        }else {
            gpsProvider.startLocation();
        }
        gpsProvider.registerListener(this);
        Log.e("GrayscaleUpdateManger", "initLocation");
    }
    @Override
    public void gpsStatusChanged(int type, int status) {

    }

    @Override
    public void gpsStatusNmeaChanged(long timeStamp, String nmea) {

    }

    @Override
    public void locationChanged(Location location) {
        if (locationReceived){
            return;
        }
        Log.e("GrayscaleUpdateManger", "location: "+location.getLongitude()+"    "+location.getLatitude()+"   "+location.getProvider());
        double longitude=location.getLongitude();
        double latitude=location.getLatitude();
        Log.e("GrayscaleUpdateManger", "location: "+longitude+"    "+latitude+"   "+location.getProvider());
        if (isWithinChina(longitude,latitude)){
            float speed=location.getSpeed();
            float accuracy=location.getAccuracy();
            Log.e("GrayscaleUpdateManger", "speed: "+speed+"    "+"accuracy"+accuracy);
            // Accepts a fix only if speed is from 0 up to but not including 40 and accuracy is
            // under 400. Each accepted fix replaces lastLocation and the stored "lon:lat" string,
            // e.g. "100.5:30.2", and queues another report.
            if (speed<40&&speed>=0&&accuracy<400) {
                Log.e("GrayscaleUpdateManger", "locations.add(location): "+longitude+"    "+latitude+"   "+location.getProvider());
                lastLocation=location;
                String val = location.getLongitude() + ":" + location.getLatitude();
                AppSettings.getInstance().putString2(UpdateConstants.KEY_LOCATION, val);
                this.handler.sendEmptyMessageDelayed(1, 5000);
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.e("GPSstatus", "onProviderDisabled: ");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.e("GrayscaleUpdateManger", "onProviderEnabled: ");
        initLocation();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle bundle) {

    }


    public class LocalBinder extends Binder {

    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("GrayscaleUpdateManger", "onCreate");
        instance = this;
        startForegroundNotification();
        // 两分钟后停止定位并上报位置
        this.handler.sendEmptyMessageDelayed(1, 120000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("GrayscaleUpdateManger", "onStartCommand");
        initLocation();
        return  super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Removes the pending timeout and reports so none run after the service is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
