package com.lorvetec.camera.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.calvira.dradavo.base.adjunct.AdjunctProcessor;
import com.calvira.dradavo.base.adjunct.AdjunctSettings;
import com.calvira.dradavo.base.adjunct.AdjunctType;
import com.calvira.dradavo.base.adjunct.IAdjunct;
import com.calvira.dradavo.base.data.IDataBean;
import com.lorvetec_utils_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adjunct.AdjunctManager;
import app.util3.AppSettings;
import host.OnScreen;
import host.ShadowCameraPicture;

/** Camera job 1: a photo for a form record's attachment field, handed to the table's processor and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE, shadows = ShadowCameraPicture.class)
public class MzCameraActivityTest {

    @Test
    public void confirmedShotGoesToTheTablesProcessorAndIsSaved() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ShadowCameraPicture.picture = jpeg.toByteArray();
        File dir = new File(app.getFilesDir(), "附件/FS_TREE/rec-1");
        List<IAdjunct> saved = new ArrayList<>();
        new File(AppSettings.getInstance().getAttachmentDir()).mkdirs(); // made at the program's start
        // the form library's processor for the table, as the host registers it
        AdjunctManager.getInstance().setAdjunctProcessor(new AdjunctProcessor() {
            public void setData(IDataBean data) { }
            public IDataBean getData() { return null; }
            public boolean check(IDataBean dataBean, AdjunctSettings settings, IAdjunct adjunct) { return false; }
            public boolean save(Context context, byte[] data, AdjunctSettings settings, IAdjunct adjunct, IDataBean dataBean) {
                assertArrayEquals(ShadowCameraPicture.picture, data);
                return saved.add(adjunct);
            }
            public String getAdjunctPath(IDataBean dataBean, AdjunctSettings settings, AdjunctType type) { return dir.getPath(); }
            public String getAdjunctName(IDataBean dataBean, AdjunctSettings settings, AdjunctType type) { return "tree_1.jpg"; }
            public Location getLocation() { return null; }
            public boolean afterSaveAdjunct(IDataBean dataBean, AdjunctSettings settings, IAdjunct adjunct) { return false; }
            public AdjunctSettings getAdjunctSettings(String tableId) { return null; }
        });
        Intent intent = new Intent(app, MzCameraActivity.class).putExtra("TableId", "FS_TREE").putExtra("DataId", "rec-1");
        MzCameraActivity activity = Robolectric.buildActivity(MzCameraActivity.class, intent).setup().get();

        View shutter = activity.findViewById(R.id.cb_capture_button_camera_view);
        OnScreen.shown(shutter);
        long t = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OnScreen.tap(activity.findViewById(R.id.btn_confirm_button_camera_view));
        File photo = new File(dir, "tree_1.jpg");
        for (int i = 0; i < 100 && !photo.exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(photo.exists());
        assertEquals("tree_1.jpg", saved.get(0).getFileName());
    }
}
