package com.dradavo.mzsurvey.base.sensor;

/**
 * A processed sensor value: for the compass types, values[0] is the heading (azimuth) in radians.
 */
public class DSensorEvent {
    public final int sensorType;
    public final int accuracy;
    public final long timestamp;
    public final float[] values;

    public DSensorEvent(int sensorType, int accuracy, long timestamp, float[] values) {
        this.sensorType = sensorType;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        this.values = values;
    }
}
