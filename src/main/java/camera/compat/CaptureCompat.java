package camera.compat;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.internal.g;
import androidx.camera.camera2.internal.h_2;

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
    // Only the h_2 implementation carries a CaptureResult. Any other CaptureInfo, including null,
    // yields null.
    if (captureInfo instanceof h_2) {
      return ((h_2) captureInfo).h();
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
    // Only the g implementation carries a CaptureFailure. Any other CaptureFailureInfo, including
    // null, yields null.
    if (captureInfo instanceof g) {
      return ((g) captureInfo).b();
    } else {
      return null;
    }
  }
}
