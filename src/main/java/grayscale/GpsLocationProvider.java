package grayscale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import gps.GpsListener;

/**
 * GPS positions for the update location service: starts and stops the GPS provider and passes
 * each fix and provider change to the registered listeners.
 */
public class GpsLocationProvider {

    private static GpsLocationProvider instance;

    private final LocationManager locationManager;
    private final List<GpsListener> listeners = new ArrayList<>();
    private boolean started;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            for (GpsListener listener : new ArrayList<>(listeners)) {
                listener.locationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            for (GpsListener listener : new ArrayList<>(listeners)) {
                listener.onStatusChanged(provider, status, extras);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            for (GpsListener listener : new ArrayList<>(listeners)) {
                listener.onProviderEnabled(provider);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            for (GpsListener listener : new ArrayList<>(listeners)) {
                listener.onProviderDisabled(provider);
            }
        }
    };

    private GpsLocationProvider(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized GpsLocationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new GpsLocationProvider(context);
        }
        return instance;
    }

    /** Starts GPS updates (once a second); without the location permission nothing starts. */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (started || locationManager == null) {
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener, Looper.getMainLooper());
            started = true;
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void stopLocation() {
        if (started && locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        started = false;
    }

    public void registerListener(GpsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Stops GPS and forgets the listeners; the next getInstance makes a new provider. */
    public void destroy() {
        stopLocation();
        listeners.clear();
        synchronized (GpsLocationProvider.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
