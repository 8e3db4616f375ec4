/*
 * Callbacks for location updates: provider enable, disable and status, new fixes, GPS status with
 * satellite count, and timestamped NMEA strings.
 */
package gps;

import android.location.Location;
import android.os.Bundle;

public interface GpsListener {

    void onProviderDisabled(String provider);

    void onProviderEnabled(String provider);

    void onStatusChanged(String provider, int status, Bundle extras);

    void locationChanged(Location location);

    void gpsStatusChanged(int status, int satellites);

    void gpsStatusNmeaChanged(long timestamp, String gpsStatus);
}
