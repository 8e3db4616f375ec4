package com.dradavo.mzsurvey.height;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.height.activity.SGMeasureActivity;

import app.util3.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Job 22: the height the tool shows for a base seen 10° below and a top 30° above level, camera at 1.5 m. */
@RunWith(RobolectricTestRunner.class)
public class TreeHeightTest {
    private static final float G = 9.81f;

    /** Accelerometer and compass readings of a phone held upright facing north, camera tilted by pitch degrees. */
    private static void aim(ShadowSensorManager sensors, Sensor acc, Sensor mag, double pitch) {
        double t = Math.toRadians(pitch);
        float[] a = {0f, (float) (G * Math.cos(t)), (float) (-G * Math.sin(t))};
        float[] m = {0f, (float) (-20 * Math.sin(t) - 40 * Math.cos(t)), (float) (-20 * Math.cos(t) + 40 * Math.sin(t))};
        for (int i = 0; i < 100; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(a).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag).setValues(m).build());
        }
    }

    @Test
    public void heightFromTheTwoAnglesAndCameraHeight() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(acc);
        sensors.addSensor(mag);

        SGMeasureActivity activity = Robolectric.buildActivity(SGMeasureActivity.class).setup().get();
        activity.findViewById(R.id.ac_camera_height).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_input)).setText("1.5");
        input.findViewById(R.id.dialog_right).performClick();

        aim(sensors, acc, mag, -10);
        activity.findViewById(R.id.ac_cross_view).performClick();
        aim(sensors, acc, mag, 30);
        activity.findViewById(R.id.ac_cross_view).performClick();

        // The tool measures both angles from the vertical: 90 - 10 = 80 down, 90 - 30 = 60 up.
        double down = 80, up = 60;
        double h = 1.5 / Math.sin(Math.toRadians(90 - down)) / Math.sin(Math.toRadians(up))
                * Math.sin(Math.toRadians(180 - up - down)) * (1 - 0.8 * 0.1);
        String expected = "物体高度：" + Math.round(h * 100) / 100.0 + "m";
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textview)).getText().toString();
        assertTrue(shown, shown.contains(expected));
        assertTrue(shown, shown.contains("相机高度：1.5m"));
    }

    private ShadowSensorManager sensors;
    private Sensor acc, mag;

    private ActivityController<SGMeasureActivity> start() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(acc);
        sensors.addSensor(mag);
        return Robolectric.buildActivity(SGMeasureActivity.class).setup();
    }

    @Test
    public void aSecondTapStillAimedAtTheBaseShowsNoHeight() {
        SGMeasureActivity activity = start().get();
        aim(sensors, acc, mag, -10);
        activity.findViewById(R.id.ac_cross_view).performClick();
        activity.findViewById(R.id.ac_cross_view).performClick();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textview));
    }

    @Test
    public void theSensorsStopWhilePausedAndRunAgainOnResume() {
        ActivityController<SGMeasureActivity> screen = start();
        screen.pause();
        assertFalse(sensors.hasListener(screen.get()));
        screen.resume();
        assertTrue(sensors.hasListener(screen.get()));
    }
}
