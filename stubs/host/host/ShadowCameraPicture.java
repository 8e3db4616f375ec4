// Host side of the old camera API (android.hardware.Camera) for the camera library's screens: Robolectric's
// camera shadow, except that a capture hands the JPEG callback the picture bytes a test gives (Robolectric's
// own hands back an empty array). Use with @Config(shadows = ShadowCameraPicture.class).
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
