package main.com.mapzone_utils_camera.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.lorvetec_utils_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import host.OnScreen;
import main.com.mapzone_utils_camera.video.activity.VideoActivity;
import main.com.mapzone_utils_camera.video.view.VideoView;

/** Camera job 5: record a video into the folder from the extras (hold the record button, let go). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class VideoActivityTest {

    @Test
    public void holdingTheButtonRecordsIntoTheGivenFolder() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        File dir = new File(app.getFilesDir(), "附件/FS_TREE/");
        dir.mkdirs();
        Intent intent = new Intent(app, VideoActivity.class)
                .putExtra("camera_picture_dir", dir.getPath() + "/")
                .putExtra("camera_picture_name", "tree_1")
                .putExtra("camera_picture_name_unique", 1);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        String[] saved = {null};
        videoView.setJCameraLisenter(new listener.JCameraListener() {
            @Override
            public void recordSuccess(String path) {
                saved[0] = path;
            }
        });

        View recordButton = ((ViewGroup) videoView.getChildAt(1)).getChildAt(1);
        OnScreen.shown(recordButton);
        long t = SystemClock.uptimeMillis();
        recordButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        recordButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 0, 0, 0));

        assertEquals(new File(dir, "tree_1.mp4").getPath(), saved[0]);
    }
}
