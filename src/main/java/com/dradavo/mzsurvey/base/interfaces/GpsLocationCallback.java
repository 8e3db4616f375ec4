/*
 * Declares the events a GPS listener receives: NMEA sentences with their timestamp, provider
 * enable, disable and status changes, new Location fixes, and GPS status events with a satellite
 * count.
 */
package com.dradavo.mzsurvey.base.interfaces;

import android.location.Location;
import android.os.Bundle;

public interface GpsLocationCallback {



	public void gpsStatusNmeaChanged(long timestamp, String nmea);

	public void onProviderEnabled(String provider);

	public void onProviderDisabled(String provider);

	public void onStatusChanged(String provider, int status, Bundle extras);

	public void locationChanged(Location location);

	public void gpsStatusChanged(int event, int satellites);

}
