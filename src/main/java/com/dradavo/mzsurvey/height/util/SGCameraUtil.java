package com.dradavo.mzsurvey.height.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Opens the back camera, shows its preview on a SurfaceView turned to the screen, and releases it.
 */
public class SGCameraUtil {
    private static final SGCameraUtil INSTANCE = new SGCameraUtil();
    private static final int CAMERA_ID = 0;

    private SGCameraUtil() {
    }

    public static SGCameraUtil getInstance() {
        return INSTANCE;
    }

    /** The back camera, or null when it is missing or busy. */
    public Camera getCamera() {
        try {
            return Camera.open(CAMERA_ID);
        } catch (Exception e) {
            Log.e("SGCameraUtil", "getCamera: " + e);
            return null;
        }
    }

    /** Continuous focus when the camera offers it. */
    public void setupCamera(Context context, Camera camera, SurfaceView surfaceView) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
    }

    public void startPreview(Activity activity, Camera camera, SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(displayOrientation(activity));
            camera.startPreview();
        } catch (Exception e) {
            Log.e("SGCameraUtil", "startPreview: " + e);
        }
    }

    public void releaseCamera(Camera camera) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
    }

    private int displayOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(CAMERA_ID, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
