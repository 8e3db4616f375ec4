package app.camera;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import app.photo.CameraUtils;

/**
 * Follows how the device is held for the camera screen: the screen's rotation when the screen is
 * locked to it, and the device's turn in quarter turns from the orientation sensor. When the device
 * settles on a new turn, and no manual focus or zoom holds it (setLockDelay), the centre is focused.
 */
public class OrientationHelper {

    public interface CameraEventListener {
        /** The screen's rotation in degrees. */
        void onDeviceOrientation(int orientation);

        /** The device's turn in degrees (0, 90, 180, 270). */
        void onDisplayRotation(int rotation);

        void focusCenter();
    }

    private final OrientationEventListener sensorListener;
    private CameraEventListener listener;
    private int rotation = OrientationEventListener.ORIENTATION_UNKNOWN;
    private long lockDeadline;

    public OrientationHelper(Context context) {
        sensorListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int rounded = CameraUtils.roundOrientation(orientation, rotation);
                if (rounded != rotation) {
                    rotation = rounded;
                    if (listener != null) {
                        listener.onDisplayRotation(rotation);
                        if (System.currentTimeMillis() > lockDeadline) {
                            listener.focusCenter();
                        }
                    }
                }
            }
        };
    }

    public void setCameraEventListener(CameraEventListener listener) {
        this.listener = listener;
    }

    /** Until the given time (milliseconds) a turn of the device does not refocus. */
    public void setLockDelay(long deadline) {
        lockDeadline = deadline;
    }

    /** Takes the screen's present rotation as the one the camera preview keeps. */
    public void lockOrientation(Activity activity) {
        if (listener != null) {
            listener.onDeviceOrientation(CameraUtils.getDisplayRotation(activity));
        }
    }

    public void start() {
        if (sensorListener.canDetectOrientation()) {
            sensorListener.enable();
        }
    }

    public void stop() {
        sensorListener.disable();
    }
}
