package com.dradavo.mzsurvey.canopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.SizeF;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.canopy.activity.ForestMeasureActivity;
import com.dradavo.mzsurvey.canopy.activity.ForestMeasureDetailActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;

import app.util3.AppSettings;
import host.OnScreen;
import host.ShadowCameraX;

/** Job 23: a photo that is half sky gives about 50 % canopy; it is kept, listed, counted and reset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = OnScreen.PHONE, shadows = {ShadowCameraX.ProviderCompanion.class, ShadowCameraX.Provider.class, ShadowCameraX.Capture.class},
        instrumentedPackages = "androidx.camera")
public class CanopyClosureTest {

    private static File halfSkyPhoto(Context context) throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        Paint leaves = new Paint();
        leaves.setColor(Color.rgb(20, 60, 20));
        canvas.drawRect(0, 100, 200, 200, leaves);
        File file = new File(context.getCacheDir(), "sky.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    @Test
    public void halfSkyPhotoGivesHalfCanopyAndIsKeptInTheList() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(acc);
        sensors.addSensor(mag);
        ShadowCameraX.picture = halfSkyPhoto(app);
        // A back camera (the one that takes the photo): 4.8 mm wide sensor behind a 3.5 mm lens.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics chars = shadowOf(back);
        chars.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        chars.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(4.8f, 3.6f));
        chars.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{3.5f});
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", back);

        ActivityController<ForestMeasureDetailActivity> list = Robolectric.buildActivity(ForestMeasureDetailActivity.class).setup();
        OnScreen.tap(list.get().findViewById(R.id.tv_confirm));
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        ForestMeasureActivity measure = Robolectric.buildActivity(ForestMeasureActivity.class, next).setup().get();

        // Phone held level, camera to the sky.
        for (int i = 0; i < 60; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[]{0f, 0f, 9.81f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag).setValues(new float[]{0f, 20f, -40f}).build());
        }
        OnScreen.tap(measure.findViewById(R.id.image_capture_button));
        TextView percent = measure.findViewById(R.id.tv_degree);
        for (int i = 0; i < 200 && !percent.getText().toString().matches("[0-9.]+"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0.5, Double.parseDouble(percent.getText().toString()), 0.03);
        assertTrue(new File(measure.getFileName().split("\\.j")[0] + "_bin.jpg").exists());

        OnScreen.tap(measure.findViewById(R.id.iv_confirm));
        assertEquals(1, MMKV.defaultMMKV().decodeStringSet("canopy", null).size());

        list.resume();
        TextView count = list.get().findViewById(R.id.tv_count).findViewById(R.id.tv_detail);
        assertEquals("1", count.getText().toString());
        OnScreen.shown(list.get().findViewById(R.id.rcv_measure_list));

        // 重置 clears the records.
        OnScreen.tap(list.get().findViewById(R.id.tv_reset));
        assertEquals("0", count.getText().toString());
        assertEquals(0, MMKV.defaultMMKV().decodeStringSet("canopy", new java.util.TreeSet<>()).size());
    }

    @Test
    public void confirmingTheDegreeUntouchedKeepsIt() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        MMKV.defaultMMKV().encode("degree", 60.0);
        ForestMeasureActivity measure = Robolectric.buildActivity(ForestMeasureActivity.class).setup().get();
        OnScreen.tap(measure.findViewById(R.id.menu));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment degree = (DialogFragment) measure.getSupportFragmentManager().findFragmentByTag("degree");
        OnScreen.tap(degree.getDialog().findViewById(R.id.tv_confirm));
        assertEquals(60.0, MMKV.defaultMMKV().decodeDouble("degree"), 0);
    }

    @Test
    public void theDegreeDialogOutlivesARotation() {
        Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
        MMKV.initialize(app);
        MMKV.defaultMMKV().encode("degree", 60.0);
        ActivityController<ForestMeasureActivity> measure = Robolectric.buildActivity(ForestMeasureActivity.class).setup();
        OnScreen.tap(measure.get().findViewById(R.id.menu));
        shadowOf(Looper.getMainLooper()).idle();
        measure.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment degree = (DialogFragment) measure.get().getSupportFragmentManager().findFragmentByTag("degree");
        ((android.widget.SeekBar) degree.getDialog().findViewById(R.id.sb_select)).setProgress(50);
        OnScreen.tap(degree.getDialog().findViewById(R.id.tv_confirm));
        assertEquals(50.0, MMKV.defaultMMKV().decodeDouble("degree"), 0);
    }

    /** The Huang threshold of a photo is worked out from its 256 gray levels, so it is found in moments. */
    @Test
    public void huangThresholdOfAPhotoIsFound() throws Exception {
        File photo = halfSkyPhoto(ApplicationProvider.getApplicationContext());
        long start = System.nanoTime();
        assertEquals(200, com.dradavo.mzsurvey.canopy.util.UtilKt.convertToBMW1(30.0, 70f, photo, 130).getWidth());
        assertTrue(System.nanoTime() - start < 10_000_000_000L);
    }
}
