package camera.compat;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.internal.Camera2CameraCaptureFailure;
import androidx.camera.camera2.internal.Camera2CameraCaptureResult;

import core.CaptureFailureInfo;
import core.CaptureInfo;

/** Helper methods for reading the Camera2 types behind capture infos. */
public abstract class CaptureCompat {

  /**
   * Returns the {@link CaptureResult} if available, otherwise {@code null}.
   *
   * @param captureInfo the capture shot corresponding to the {@link CaptureResult}
   * @return the result for the given CaptureInfo, or {@code null} if it is not available.
   */
  public static CaptureResult getCaptureResult(CaptureInfo captureInfo) {
    // Only the Camera2CameraCaptureResult implementation carries a CaptureResult. Any other CaptureInfo, including null,
    // yields null.
    if (captureInfo instanceof Camera2CameraCaptureResult) {
      return ((Camera2CameraCaptureResult) captureInfo).getCaptureResult();
    } else {
      return null;
    }
  }

  /**
   * Returns the {@link CaptureFailure} if available, otherwise {@code null}.
   *
   * @param captureInfo the capture shot corresponding to the {@link CaptureFailure}
   * @return the failure for the given info, or {@code null} if it is not available.
   */
  public static CaptureFailure getCaptureFailure(CaptureFailureInfo captureInfo) {
    // Only the Camera2CameraCaptureFailure implementation carries a CaptureFailure. Any other CaptureFailureInfo, including
    // null, yields null.
    if (captureInfo instanceof Camera2CameraCaptureFailure) {
      return ((Camera2CameraCaptureFailure) captureInfo).getCaptureFailure();
    } else {
      return null;
    }
  }
}
