// Host side of the old camera API (android.hardware.Camera) for the camera library's screens: Robolectric's
// camera shadow, with the picture and preview sizes of a phone camera (12 MP 4:3 and 16:9 pictures), and a
// capture hands the JPEG callback the picture bytes a test gives (Robolectric's own hands back an empty
// array). Use with @Config(shadows = ShadowCameraPicture.class).
package host;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowCameraPicture extends ShadowCamera {
    /** The JPEG the next capture hands back. */
    public static byte[] picture = new byte[0];

    @RealObject
    private Camera camera;

    @Implementation
    protected static Camera open(int cameraId) {
        Camera camera = ShadowCamera.open(cameraId);
        Camera.Parameters params = camera.getParameters();
        params.set("picture-size-values", "4000x3000,4000x2250,1920x1080,640x480");
        params.set("preview-size-values", "1920x1080,1440x1080,1280x720,640x480");
        camera.setParameters(params);
        return camera;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(picture, camera);
        }
    }
}
