/*
 * Opens the camera with index cameraId, turns its preview to match the screen rotation, and starts
 * or stops the preview through the android.hardware.Camera API. One shared instance is reached
 * through getInstance. Callers hold the Camera objects this class returns and must pass each one
 * back to releaseCamera. startPreview binds the holder, then sets the orientation, then starts the
 * preview, all inside an ImmediateTask run_try body.
 */
package app.camera3;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import com.calvira.dradavo.error.ImmediateTask;

public class CameraHelper {

	private CameraHelper() {
	}

	private abstract static class InstanceHolder {
		private static CameraHelper INSTANCE = new CameraHelper();
	}

	public static CameraHelper getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Read by openCamera and startPreview; this class never assigns it any value but 0.
	 */
	private static int cameraId = 0;

	/**
	 * Returns null instead of throwing when the camera cannot be opened, for example when it is
	 * already in use, so callers must check the result.
	 */
	public Camera openCamera() {
		Camera camera = null;
		try {
			camera = Camera.open(cameraId);
		} catch (Exception e) {
			Log.e("SGCameraUtil", "getCamera: " + e);
			camera = null;
		}
		return camera;
	}

	public void releaseCamera(Camera camera) {
		if (null != camera) {
			// The frame callback is cleared before stopping and releasing, so no frame is
			// delivered to it once the camera is released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
		}
	}

	public void setCameraOrientation(final Activity activity, final int cameraId, final Camera camera) {
		new ImmediateTask(activity) {

			@Override
			public void run_try(Context context) {
				// 旋转时根据摄像头旋转预览界面
				Camera.CameraInfo camInfo = new Camera.CameraInfo();
				Camera.getCameraInfo(cameraId, camInfo);
				int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
				int degrees = 0;

				switch (rotation) {
					case Surface.ROTATION_0:
						degrees = 0;
						break;
					case Surface.ROTATION_90:
						degrees = 90;
						break;
					case Surface.ROTATION_180:
						degrees = 180;
						break;
					case Surface.ROTATION_270:
						degrees = 270;
						break;
				}
				int result;
				// Front example: sensor orientation 270 and rotation 90 give (270+90)%360 = 0,
				// which is mirrored to (360-0)%360 = 0. Back example: orientation 90 and rotation
				// 0 give (90-0+360)%360 = 90; adding 360 keeps the result from going negative.
				if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					result = (camInfo.orientation + degrees) % 360;
					result = (360 - result) % 360; // compensate the mirror
				} else {
					result = (camInfo.orientation - degrees + 360) % 360;
				}
				// 改变摄像头预览显示的方向(Camera1)
				camera.setDisplayOrientation(result);
			}

		};
	}

	@SuppressWarnings("deprecation")
	public void loadParameters(Context context, Camera camera, SurfaceView surfaceView) {
		camera.getParameters();
	}

	public void startPreview(final Activity activity, final Camera camera, final SurfaceHolder holder) {
		new ImmediateTask(activity) {
			@Override
			public void run_try(Context context) throws IOException {
				camera.setPreviewDisplay(holder);
				setCameraOrientation((Activity) context, cameraId, camera);
				camera.startPreview();
			}

		};
	}

}
