package main.com.mapzone_utils_camera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;

import androidx.test.core.app.ApplicationProvider;

import com.lorvetec_utils_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import app.photo.CameraUtils;
import host.OnScreen;
import host.ShadowCameraPicture;
import main.com.mapzone_utils_camera.CameraOldActivity;
import media.PhotoFile;

/** Camera job 4: the old full-screen capture; the shot is saved with its payload, and the result goes back by result and broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE, shadows = ShadowCameraPicture.class)
public class CameraOldActivityTest {

    @Test
    public void shotIsSavedAndConfirmReturnsByResultAndBroadcast() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File dir = new File(app.getFilesDir(), "附件/照片");
        CameraOldActivity activity = open(dir, "plot_1");

        OnScreen.tap(activity.findViewById(R.id.take_picture));
        File photo = new File(dir, "plot_1.jpg");
        assertTrue(photo.exists());
        assertTrue(CameraUtils.readBytes(photo.getPath()) != null);
        Thread.sleep(200); // the click guard: taps closer than 130 ms are one tap
        OnScreen.tap(activity.findViewById(R.id.take_picture_confirm));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.lorvetec.utils.camera", sent.getAction());
        assertEquals(2, sent.getIntExtra("requestcode", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterAShotReturnsItInThePhotoList() throws Exception {
        File dir = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "附件/照片");
        CameraOldActivity activity = open(dir, "plot_2");

        OnScreen.tap(activity.findViewById(R.id.take_picture));
        OnScreen.tap(activity.findViewById(R.id.camera_title_back));

        List<?> photos = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("photos");
        assertEquals(1, photos.size());
        assertEquals(new File(dir, "plot_2.jpg"), ((PhotoFile) photos.get(0)).getFile());
    }

    /** The old capture screen on a back camera whose shot is a small JPEG, saving into dir under name. */
    private static CameraOldActivity open(File dir, String name) {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ShadowCameraPicture.picture = jpeg.toByteArray();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CameraOldActivity.class)
                .putExtra("camera_picture_dir", dir.getPath())
                .putExtra("camera_picture_name", name)
                .putExtra("camera_picture_name_unique", 1);
        return Robolectric.buildActivity(CameraOldActivity.class, intent).setup().get();
    }
}
