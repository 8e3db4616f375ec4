/*
 * Coordinates a capture screen between a CameraView, a CameraManager2 controller and an
 * OrientationHelper, moving through the numbered values held in state. resume opens and sizes the
 * camera when needed and enters state 0, where setState starts the preview and orientation
 * tracking; pause stops both and releases the camera. takePicture enters state 1 with the returned
 * bitmap, showScanResult starts recording in state 2, and toggleFlash stops recording. A short
 * clip goes straight back to state 0; otherwise pictureCallback later enters state 3.
 * cancelCapture returns to preview, and processCapturedResult hands the result to the
 * CameraListener.
 */
package camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.widget.Toast;

import com.lorvetec.camera.view.MzCameraView;
import com.calvira.dradavo.error.ContextTask;

import app.camera.CameraManager2;
import app.camera.OrientationHelper;
import preview.CameraView;

public class CameraPresenter implements OrientationHelper.CameraEventListener, CameraManager2.ZoomListener {
    private CameraView view;
    private CameraManager2 cameraController;
    private OrientationHelper orientationHelper;
    /**
     * Must be an Activity at run time, because resume casts it to one to lock orientation.
     */
    private Context context;
    private MzCameraView.CameraListener viewListener;
    // 0 preview, 1 picture shown, 2 recording, 3 recorded video shown
    private int state = -1;
    /**
     * Receives the saved clip after stopRecording. A null or empty path leaves the state
     * unchanged; any other path enters state 3 and is shown in the view.
     */
    private CameraManager2.VideoSaveCallback pictureCallback = new CameraManager2.VideoSaveCallback() {
        @Override
        public void onVideoSaved(String path, Bitmap thumbnail) {
            if (!TextUtils.isEmpty(path)) {
                setState(3, path);
            }
        }
    };

    public CameraPresenter(Context context, CameraView view) {
        this.context = context;
        this.view = view;
        this.cameraController = new CameraManager2();

        orientationHelper = new OrientationHelper(context);
        orientationHelper.setCameraEventListener(this);
        cameraController.setZoomListener(this);
    }

    @Override
    public void onDeviceOrientation(int orientation) {
        cameraController.setDeviceOrientation(orientation);
    }

    @Override
    public void onZoomChanged(float currentRatio, int zoomIndex, int maxZoom) {
        view.updateZoom(currentRatio, zoomIndex, maxZoom);
    }

    @Override
    public void onDisplayRotation(int rotation) {
        cameraController.setRotation(rotation);
    }

    @Override
    public void focusCenter() {
        // Ignored outside state 0, so the center is never refocused while a picture, a recording
        // or a clip is showing.
        if (state != 0) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The integer division happens before the float conversion, so a width of 1081 pixels
        // gives x = 540.0.
        float x = dm.widthPixels / 2;
        float y = dm.heightPixels / 2;
        cameraController.focusAt(context, x, y, new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                // A successful focus maps to focus state 2 and a failed one to 3; the zoom methods
                // set 1.
                view.setFocusState(success ? 2 : 3);
            }
        });
        view.showFocusAt(x, y);
    }

    public void release() {
        cameraController.release();
        orientationHelper.stop();
    }

    public Camera.Size getPreviewSize() {
        return cameraController.getPictureSize();
    }

    public void focusAt(float x, float y) {
        view.showFocusAt(x, y);
        // Passes a timestamp five seconds ahead to the orientation helper. Unlike focusCenter,
        // this runs in any state.
        orientationHelper.setLockDelay(System.currentTimeMillis() + 5000L);
        cameraController.focusAt(context, x, y, new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                view.setFocusState(success ? 2 : 3);
            }
        });
    }

    public boolean handleBack() {
        // Always reports the back press as handled. A shown picture or clip is discarded; in any
        // other state the listener's onCancel is called if a listener is set.
        if (state == 1 || state == 3) {
            cancelCapture();
        } else if (viewListener != null) {
            viewListener.onCancel();
        }
        return true;
    }

    public void cancelCapture() {
        // Only a recorded clip has a file to delete and playback to stop. The bitmap is recycled
        // in every case before returning to preview.
        if (state == 3) {
            view.stopPreview();
            cameraController.deleteVideoFile();
        }
        cameraController.recycleBitmap();
        setState(0, null);
    }

    public void processCapturedResult() {
        // Runs off the main thread with the state and result data read when it was queued.
        final int capturedState = state;
        final byte[] capturedPicture = capturedState == 1 ? cameraController.getPictureData() : null;
        final String capturedVideoPath = capturedState == 3 ? cameraController.getVideoPath() : null;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ContextTask(context) {
            @Override
            public void run_try(Context context) {
                // These callbacks run on a pool thread. A picture that savePicture accepts ends
                // the flow, while a rejected picture or any clip ends with onCancel. Other states
                // do nothing.
                if (viewListener != null) {
                    if (capturedState == 1) {
                        byte[] pictureData = capturedPicture;
                        cameraController.recycleBitmap();
                        if (viewListener.savePicture(pictureData)) {
                            return;
                        }
                        viewListener.onCancel();
                    } else if (capturedState == 3) {
                        String videoPath = capturedVideoPath;
                        viewListener.showTip(videoPath);
                        viewListener.onCancel();
                    }
                }
            }
        });
    }

    public void pause() {
        orientationHelper.stop();
        cameraController.stopPreview();
        cameraController.releaseCamera();
    }

    public void resume() {
        orientationHelper.lockOrientation((Activity) context);

        // configurePreview takes the surface size, and the size it returns, not the surface size,
        // goes back to the view. The camera is opened and sized only when the controller reports
        // it is not opened.
        if (!cameraController.isOpened()) {
            cameraController.openCamera();
            Point surfaceSize = view.getSurfaceViewSize();
            Camera.Size optimalSize = cameraController.configurePreview(surfaceSize.x, surfaceSize.y);
            view.setCameraInfo(cameraController);
            view.setSurfaceViewSize(optimalSize);
        }

        // These lines run on every resume, so preview and orientation tracking restart even when
        // the camera was already open.
        view.setMaxZoomRatio(cameraController.getZoomScale());
        setState(0, null);
    }

    public void stopPreview() {
        cameraController.startPreview(context);
        orientationHelper.start();
    }

    public void setListener(MzCameraView.CameraListener listener) {
        viewListener = listener;
    }

    public void zoomIn(int scale) {
        view.setFocusState(1);
        // A false return means zoom is unsupported.
        if (cameraController.setZoom(scale)) {
            // After each successful zoom, a timestamp 1.5 seconds ahead goes to the orientation
            // helper.
            orientationHelper.setLockDelay(System.currentTimeMillis() + 1500);
        } else {
            Toast.makeText(context, "当前相机不支持变焦", Toast.LENGTH_LONG).show();
        }
    }

    public void zoomOut(int scale) {
        view.setFocusState(1);
        // Uses zoomBy rather than setZoom, and a false result shows the same toast.
        if (cameraController.zoomBy(scale)) {
            orientationHelper.setLockDelay(System.currentTimeMillis() + 1500);
        } else {
            Toast.makeText(context, "当前相机不支持变焦", Toast.LENGTH_LONG).show();
        }
    }

    public void setPreviewSize(Camera.Size pictureSize) {
        // The surface is sized from the value setPictureSize returns rather than from the
        // requested size.
        pictureSize = cameraController.setPictureSize(pictureSize);
        view.setSurfaceViewSize(pictureSize);
    }

    public void setState(int state, Object data) {
        this.state = state;
        view.setState(state);

        // Each branch casts data to what that state expects: a Bitmap for 1, the clip path for 3
        // and the save path for 2. Any other value only updates the field and the view.
        switch (state) {
            case 0:
                stopPreview();
                break;
            case 1:
                Bitmap bitmap = (Bitmap) data;
                view.showPicture(bitmap);
                break;
            case 3:
                String videoPath = (String) data;
                view.showTip(videoPath);
                break;
            case 2:
                String savePath = (String) data;
                cameraController.startRecording(savePath);
                view.startRecording();
                break;
        }
    }

    public void toggleFlash() {
        // A clip the view judges too short is stopped with true and the presenter returns to
        // preview at once. A longer clip is stopped with false, and state 3 arrives later through
        // pictureCallback.
        if (view.isRecordingTooShort()) {
            cameraController.stopRecording(true, pictureCallback);
            view.stopRecording();
            setState(0, null);
        } else {
            cameraController.stopRecording(false, pictureCallback);
            view.stopRecording();
        }
    }

    public void bindSurface(SurfaceView surfaceView) {
        cameraController.setPreviewSurface(surfaceView);
    }

    public boolean takePicture() {
        return cameraController.takePicture(context, new CameraManager2.PictureCallback() {
            @Override
            public void onPictureReady(byte[] data, Bitmap bitmap, boolean isVideo) {
                setState(1, bitmap);
            }
        });
    }

    public void showScanResult() {
        // Without a listener there is no save path, so recording is not started.
        if (viewListener == null) {
            return;
        }
        String savePath = viewListener.getSavePath();
        setState(2, savePath);
    }
}
