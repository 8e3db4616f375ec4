package preview;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;

import app.camera.CameraManager2;

/**
 * What the camera presenter asks of its screen.
 */
public interface CameraView {

    void setMaxZoomRatio(float maxZoomRatio);

    void setSurfaceViewSize(Camera.Size size);

    /** 0 preview, 1 picture taken, 2 recording, 3 video recorded. */
    void setState(int state);

    void setCameraInfo(CameraManager2 cameraManager);

    void startRecording();

    void stopRecording();

    boolean isRecordingTooShort();

    void showFocusAt(float x, float y);

    /** 1 focusing, 2 focused, 3 failed. */
    void setFocusState(int state);

    void updateZoom(float ratio, int zoom, int maxZoom);

    void showPicture(Bitmap image);

    /** Stops showing the recorded video. */
    void stopPreview();

    Point getSurfaceViewSize();

    /** Shows the recorded video at the path. */
    void showTip(String text);
}
