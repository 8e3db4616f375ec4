package com.dradavo.mzsurvey.base.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dradavo.mzsurvey.base.sensor.interfaces.DProcessedEventListener;

/**
 * Computes processed sensor values from the accelerometer and the magnetic field sensor: the compass
 * heading of DProcessedSensor.TYPE_3D_COMPASS (the azimuth of the device orientation, in radians).
 */
public class DSensorManager {
    private static SensorManager sensorManager;
    private static SensorEventListener sensorListener;

    public static int startDProcessedSensor(Context context, int type, final DProcessedEventListener listener) {
        if (type != DProcessedSensor.TYPE_3D_COMPASS && type != DProcessedSensor.TYPE_COMPASS_FLAT_ONLY) {
            return DProcessedSensor.ERROR_UNSUPPORTED_TYPE;
        }
        stopDSensor();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return DProcessedSensor.ERROR_UNSUPPORTED_TYPE;
        }
        final int processedType = type;
        sensorListener = new SensorEventListener() {
            private final float[] gravity = new float[3];
            private final float[] geomagnetic = new float[3];
            private boolean hasGravity;
            private boolean hasGeomagnetic;

            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    System.arraycopy(event.values, 0, gravity, 0, 3);
                    hasGravity = true;
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    System.arraycopy(event.values, 0, geomagnetic, 0, 3);
                    hasGeomagnetic = true;
                }
                if (!hasGravity || !hasGeomagnetic) {
                    return;
                }
                float[] rotation = new float[9];
                if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
                    return;
                }
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotation, orientation);
                listener.onProcessedValueChanged(new DSensorEvent(processedType, event.accuracy, event.timestamp,
                        new float[]{orientation[0]}));
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer == null || magnetic == null) {
            sensorListener = null;
            return DProcessedSensor.ERROR_UNSUPPORTED_TYPE;
        }
        if (accelerometer != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        if (magnetic != null) {
            sensorManager.registerListener(sensorListener, magnetic, SensorManager.SENSOR_DELAY_UI);
        }
        return 0;
    }

    public static void stopDSensor() {
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        sensorListener = null;
    }
}
