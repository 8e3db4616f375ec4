package app.app_data;

/**
 * One GPS fix as the GPS panel records it: position, altitude, accuracy and the fix time text.
 */
public class LocationRecord {

    private double longitude;
    private double latitude;
    private double altitude;
    private float accuracy;
    private String time;

    public static LocationRecord newInstance() {
        return new LocationRecord();
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
