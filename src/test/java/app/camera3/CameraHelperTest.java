package app.camera3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

/** Camera job 11: the tree-height screen's camera preview on camera 0 (the device is Robolectric's camera). */
@RunWith(RobolectricTestRunner.class)
public class CameraHelperTest {

    @Test
    public void opensCameraZeroAndPreviewsUpright() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SurfaceView surface = new SurfaceView(activity);

        // as SGMeasureActivity does when its surface is ready
        CameraHelper helper = CameraHelper.getInstance();
        Camera camera = helper.openCamera();
        assertNotNull(camera);
        helper.startPreview(activity, camera, surface.getHolder());

        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        helper.releaseCamera(camera);
        assertTrue(shadowOf(camera).isReleased());
    }
}
