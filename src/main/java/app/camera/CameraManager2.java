/*
 * Wraps the legacy android.hardware.Camera API for one camera at a time: it finds the back and
 * front ids, opens the back one by default, and sets picture and preview sizes, focus, zoom and
 * rotation through Camera.Parameters. The usual order is openCamera, configurePreview, then
 * setPreviewSurface, which starts the preview. takePicture stops the preview and returns the raw
 * JPEG with an EXIF-rotated bitmap, while recording unlocks the camera to a MediaRecorder. The
 * previewing flag decides whether a change reaches the live camera at once.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import main.com.mapzone_utils_camera.CameraActivity;

import app.camera2.CameraHelper;
import app.util3.AppSettings;

import data.ActionQuery;

import app.utils.DeviceUtils;
import com.dradavo.mzsurvey.base.utils.FileUtil;

import data.DataManager;

public class CameraManager2 {

  public static int jpegQuality = 100;

  private Camera camera;
  /**
   * Each stays -1 when no camera has that facing; cameraId starts as the back id, so without a
   * back camera openCamera is given -1.
   */
  private int backCameraId = -1;
  private int frontCameraId = -1;
  private int cameraId = -1;
  /**
   * -1 means not yet computed; getZoomScale sets it once, and setZoom uses it for the listener's
   * scale.
   */
  private float zoomRatio = -1;
  private boolean recording;
  private String videoPath;//录制视频
  private MediaRecorder mediaRecorder;
  private SurfaceView surfaceView;
  /**
   * deviceRotation feeds getDisplayOrientation (preview and video hint); displayRotation feeds
   * getRotationForCamera (JPEG rotation).
   */
  private int deviceRotation = 0;
  private int displayRotation = 0;
  /**
   * True from startPreview until stopPreview or prepareForVideo; the orientation setters touch the
   * live camera only while it is true.
   */
  private boolean previewing = false;
  private byte[] pictureData;
  private int previewWidth;
  private int previewHeight;
  /**
   * Filled by openCamera for cameraId; its facing and orientation drive all rotation math.
   */
  private Camera.CameraInfo cameraInfo;
  private Bitmap bitmap;

  private boolean smoothZoomSupported = false;
  private ZoomListener zoomListener;

  public CameraManager2() {
    cameraInfo = new Camera.CameraInfo();
    findCameras();
    cameraId = backCameraId;
  }

  /**
   * Android requires the camera to be unlocked before MediaRecorder.setCamera, and
   * startRecording's failure paths lock it again. Continuous video focus is chosen only when
   * supported, and a closed camera is opened first.
   */
  private void prepareForVideo() {
    if (camera == null) {
      openCamera();
    }

    Camera.Parameters params = camera.getParameters();

    List<String> modes = params.getSupportedFocusModes();
    if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
      params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }

    camera.setParameters(params);
    previewing = false;
    camera.unlock();
  }

  private void ensureParentDir(String filePath) {
    File outFile = new File(filePath);
    File dir = outFile.getParentFile();
    if (!dir.exists()) {
      dir.mkdirs();
    }
  }

  /**
   * Mode priority: continuous-picture only when pic is true and supported, then fixed, then
   * infinity, else the first supported mode. Returns false only when no camera is open.
   */
  private boolean setAutoFocus(boolean pic) {
    if (camera != null) {
      Camera.Parameters params = camera.getParameters();
      List<String> modes = params.getSupportedFocusModes();
      if (pic && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
      } else if (modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
      } else if (modes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
      } else {
        params.setFocusMode(modes.get(0));
      }

      camera.setParameters(params);
      return true;
    } else {
      return false;
    }
  }

  /**
   * JPEG rotation. Front: sensor plus device orientation, e.g. 270 + 90 gives 0. Back adds a fixed
   * 90 whatever the sensor orientation, so device 90 gives 180.
   */
  private int getRotationForCamera(int deviceOrientation) {
    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      return (cameraInfo.orientation + deviceOrientation) % 360;
    } else {
      return (deviceOrientation + 90) % 360;
    }
  }

  /**
   * Preview rotation. Front is mirrored: sensor 270 with device 0 gives 270, then 360 - 270 = 90.
   * Back: sensor minus device, kept positive, e.g. 90 and 270 give 180.
   */
  private int getDisplayOrientation(int deviceOrientation) {
    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      int result = (cameraInfo.orientation + deviceOrientation) % 360;
      result = (360 - result) % 360;
      return result;
    }

    return (cameraInfo.orientation - deviceOrientation + 360) % 360;
  }

  /**
   * Divides the picture width by the longer and by the shorter preview side and takes the smaller
   * quotient, at least 1: width 4000 with preview 1920x1080 gives 2 and 3, so 2. Needs the
   * non-zero preview sides stored by configurePreview.
   */
  private int calcSampleSize() {
    Camera.Size pictureSize = camera.getParameters().getPictureSize();
    int maxSide = Math.max(previewHeight, previewWidth);
    int minSide = Math.min(previewHeight, previewWidth);

    int wSample = (pictureSize.width) / maxSide;
    int hSample = (pictureSize.width) / minSide;

    return Math.max(1, Math.min(wSample, hSample));
  }

  // Maps a screen point to a square area in the camera's -1000..1000 coordinate space
  private static Rect getFocusRect(float x, float y, float size, Context context) {
    float value = 300 * size;
    int left;
    int top;
    int right;
    int bottom;

    DisplayMetrics metrics = getScreenMetrics(context);
    int width = metrics.widthPixels;
    int height = metrics.heightPixels;
    // Maps the touch point to -1000..1000: with size 1 the area is 300 wide; x 540 on a 1080-wide
    // screen maps to 0 and y 0 to -1000, so left is -150 and top clamps to -1000, giving (-150,
    // -1000, 150, -700).
    int centerX = (int) (x / ((float) width) * 2000.0f - 1000.0f);
    int centerY = (int) (y / ((float) height) * 2000.0f - 1000.0f);
    int areaSize = Float.valueOf(value).intValue();
    int halfValue = areaSize / 2;
    left = clamp(centerX - halfValue, -1000, 1000 - areaSize);
    top = clamp(centerY - halfValue, -1000, 1000 - areaSize);
    right = left + areaSize;
    bottom = top + areaSize;

    RectF rectF = new RectF(left, top, right, bottom);
    return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right),
        Math.round(rectF.bottom));
  }

  private static int clamp(int x, int min, int max) {
    if (x > max) {
      return max;
    } else {
      if (x < min) {
        return min;
      }
    }

    return x;
  }

  private void findCameras() {
    // Uses a local CameraInfo, leaving the field untouched; if several cameras share a facing, the
    // highest index wins.
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

    // Find the total number of cameras available
    int numberOfCameras = Camera.getNumberOfCameras();

    for (int i = 0; i < numberOfCameras; i++) {
      Camera.getCameraInfo(i, cameraInfo);
      switch (cameraInfo.facing) {
        case Camera.CameraInfo.CAMERA_FACING_BACK:
          backCameraId = i;
          break;

        case Camera.CameraInfo.CAMERA_FACING_FRONT:
          frontCameraId = i;
          break;

        default:
          break;
      }
    }
  }

  private int getVideoBitrate() {
    boolean lowBitrateCamera = DeviceUtils.isLowEndDevice();
    if (lowBitrateCamera) {
      return 400000;
    }
    return 1600000;
  }

  private static DisplayMetrics getScreenMetrics(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    Display display = wm.getDefaultDisplay();
    display.getMetrics(metrics);
    return metrics;
  }

  /**
   * Sorts the supported sizes in place, largest pixel count first, and keeps those from 2,000,000
   * pixels up to CameraHelper.maxPixels inclusive; the result may be empty.
   */
  private List getPictureSizes() {
    List options = new ArrayList();
    List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
    Collections.sort(sizes, new Comparator<Camera.Size>() {
      public int compare(Camera.Size a, Camera.Size b) {
        int aPixels = a.width * a.height;
        int bPixels = b.width * b.height;
        return bPixels - aPixels;
      }
    });

    // Keep only sizes within the allowed pixel range
    for (Camera.Size s : sizes) {
      int pixels = s.width * s.height;
      if (pixels <= CameraHelper.maxPixels && pixels >= 2000000) {
        options.add(s);
      }
    }

    return options;
  }

  /**
   * Drops sizes under 250,000 pixels (640x480 = 307,200 stays, 480x320 = 153,600 goes), keeping
   * supported order; if none remain, the full supported list is returned.
   */
  private List getPreviewSizes() {
    List options = new ArrayList();
    List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
    for (Camera.Size s : sizes) {
      if (s.width * s.height < 250000) {
        continue;
      }
      options.add(s);
    }
    if (options.isEmpty()) {
      options = sizes;
    }

    return options;
  }

  /**
   * Does nothing unless a camera is open and previewing. Cancels any running autofocus, sets one
   * area of weight 800 in auto mode and starts autoFocus. Without focus-area support, callback
   * hears success at once on this thread; if setting the parameters throws, callback is never
   * called.
   */
  public void focusAt(Context context, float x, float y, final Camera.AutoFocusCallback callback) {
    if (camera == null || !previewing) {
      return;
    }

    Camera.Parameters params = camera.getParameters();

    //下面代码是对焦部分
    float FOCUS_AREA_SIZE = 1;
    Rect focusRect = getFocusRect(x, y, FOCUS_AREA_SIZE, context);
    camera.cancelAutoFocus();
    if (params.getMaxNumFocusAreas() > 0) {
      List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
      focusAreas.add(new Camera.Area(focusRect, 800));
      params.setFocusAreas(focusAreas);
      try {
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(params);
        camera.autoFocus(callback);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      callback.onAutoFocus(true, camera);
    }
  }

  public boolean isOpened() {
    return camera != null;
  }

  public boolean hasNoSmoothZoom() {
    return !camera.getParameters().isSmoothZoomSupported();
  }

  /**
   * Releases any held camera first, then refreshes cameraInfo and the smooth-zoom flag that the
   * rotation and zoom calls rely on.
   */
  public void openCamera() {
    releaseCamera();
    camera = Camera.open(cameraId);
    Camera.getCameraInfo(cameraId, cameraInfo);//获取camera信息
    smoothZoomSupported = !hasNoSmoothZoom();
  }

  public void releaseCamera() {
    if (camera != null) {
      camera.release();
      camera = null;
    }
  }

  /**
   * Always stored; applied to the live preview only while previewing, otherwise at the next
   * startPreview.
   */
  public void setDeviceOrientation(int orientation) {
    deviceRotation = orientation;

    synchronized (this) {
      if (previewing) {
        int rot = getDisplayOrientation(orientation);
        camera.setDisplayOrientation(rot);
      }
    }
  }

  /**
   * Android requires the preview to be stopped before its size changes, so a running preview is
   * stopped and restarted around the update. The preview size whose aspect is closest to sz is
   * returned for layout.
   */
  public Camera.Size setPictureSize(Camera.Size sz) {
    if (previewing) {
      camera.stopPreview();
    }

    Camera.Parameters params = camera.getParameters();

    CameraHelper.saveLastSize(sz);//保存尺寸

    Camera.Size previewSize =
        CameraHelper.pickClosestAspect(getPreviewSizes(), sz.width, sz.height);
    params.setPreviewSize(previewSize.width, previewSize.height);
    params.setPictureSize(sz.width, sz.height);
    camera.setParameters(params);

    if (previewing) {
      camera.startPreview();
    }

    return previewSize;
  }

  public void setRotation(int rotation) {
    displayRotation = rotation;

    synchronized (this) {
      if (previewing) {
        Camera.Parameters params = camera.getParameters();
        int rot = getRotationForCamera(displayRotation);
        params.setRotation(rot);
        camera.setParameters(params);
      }
    }
  }

  /**
   * Without an opened camera, startPreview returns at once and the surface is only remembered.
   */
  public void setPreviewSurface(SurfaceView surface) {
    surfaceView = surface;
    Context context = surfaceView.getContext();
    startPreview(context);
  }

  /**
   * Clamps z to 0..max (with max 30, 45 becomes 30 and -3 becomes 0). The listener hears 1 +
   * zoomRatio * zoom / max before setParameters, e.g. ratio 3, zoom 15, max 30 give 2.5. Returns
   * true even if setting the zoom threw.
   */
  public boolean setZoom(int z) {
    if (!smoothZoomSupported) {
      return false;
    }
    Camera.Parameters params = camera.getParameters();
    int max = params.getMaxZoom();
    int zoom = Math.max(Math.min(max, z), 0);
    try {
      params.setZoom(zoom);
      if (zoomListener != null) {
        zoomListener.onZoomChanged(1 + zoomRatio * zoom / max, zoom, max);
      }
      camera.setParameters(params);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return true;
  }

  public void setZoomListener(ZoomListener listener) {
    zoomListener = listener;
  }

  /**
   * Does nothing while recording. The video size is read before prepareForVideo unlocks the
   * camera. The recorder is created once and reset on later calls; recording turns true only after
   * start succeeds.
   */
  public void startRecording(String seccondFilePath) {
    camera.setPreviewCallback(null);
    if (recording) {
      return;
    }

    this.videoPath = seccondFilePath;
    //程序内部保存长度方向信息
    String SensorDirection = AppSettings.getInstance().getString("SensorDirection");
    // Copies the current SensorDirection setting under takeVideoInfo; takePicture does the same
    // under takePictureInfo.
    AppSettings.getInstance().putString2("takeVideoInfo", SensorDirection);
    Camera.Parameters params = camera.getParameters();
    List options = params.getSupportedVideoSizes();
    Camera.Size videoSize = CameraHelper.pickSizeForView(options, surfaceView);

    prepareForVideo();

    if (mediaRecorder == null) {
      mediaRecorder = new MediaRecorder();
    } else {
      mediaRecorder.reset();
    }

    int rotation;
    // MediaRecorder needs the sources set before the output format and the encoders after it.
    mediaRecorder.setCamera(camera);
    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
    mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    ensureParentDir(this.videoPath);
    mediaRecorder.setOutputFile(this.videoPath);
    mediaRecorder.setVideoSize(videoSize.width, videoSize.height);
    mediaRecorder.setVideoEncodingBitRate(getVideoBitrate());
    // Uses the preview's rotation, so playback matches what was shown on screen.
    rotation = getDisplayOrientation(deviceRotation);
    mediaRecorder.setOrientationHint(rotation);
    mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());

    try {
      mediaRecorder.prepare();
      mediaRecorder.start();
      recording = true;
    } catch (IllegalStateException e) {
      e.printStackTrace();
      camera.lock();
    } catch (IOException e) {
      e.printStackTrace();
      mediaRecorder.release();
      mediaRecorder = null;
      camera.lock();
    } catch (RuntimeException e) {
      e.printStackTrace();
      mediaRecorder.release();
      mediaRecorder = null;
      camera.lock();
    }
  }

  /**
   * Does nothing unless recording. stop throws when no valid data was captured, e.g. right after
   * start; drop is then forced and the finally block releases a new recorder in place of the
   * failed one. The callback gets the path, or null when dropped, and always a null thumbnail.
   */
  public void stopRecording(boolean drop, VideoSaveCallback callback) {
    if (!recording) {
      return;
    }

    if (mediaRecorder != null) {
      mediaRecorder.setOnErrorListener(null);
      mediaRecorder.setOnInfoListener(null);
      mediaRecorder.setPreviewDisplay(null);
      try {
        mediaRecorder.stop();
      } catch (RuntimeException ex) {
        ex.printStackTrace();
        drop = true;
        mediaRecorder = null;
        mediaRecorder = new MediaRecorder();
      } finally {
        if (mediaRecorder != null) {
          mediaRecorder.release();
        }
        mediaRecorder = null;
        recording = false;
      }
      stopPreview();//停止预览

      if (drop) {
        deleteVideoFile();
        if (callback != null) {
          callback.onVideoSaved(null, null);
        }
      } else {
        if (callback != null) {
          callback.onVideoSaved(videoPath, null);//保存
        }
      }
    }
  }

  /**
   * Returns true once the shot is requested; the result comes later through callback. DataManager
   * may block the capture, given the record's id and mzguid when context is a CameraActivity, else
   * empty strings. Any exception in that check, such as a context that is not an Activity, is
   * swallowed and capture goes on.
   */
  public boolean takePicture(final Context context, final PictureCallback callback) {
    if (camera == null) {
      return false;
    }

    DataManager.getInstance().prepare();
    try {
      String fakeMzguid = "";
      String fakeGuid = "";
      if (context instanceof CameraActivity) {
        ActionQuery query = ((CameraActivity) context).getPictureRecord();
        if (query != null) {
          fakeMzguid = query.getId();
          fakeGuid = query.getString("mzguid");
        }
      }
      if (DataManager.getInstance().isCaptureBlocked(fakeMzguid, fakeGuid, (Activity) context)) {
        return false;
      }
    } catch (Exception e) {
    }

    //程序内部保存长度方向信息
    String SensorDirection = AppSettings.getInstance().getString("SensorDirection");
    AppSettings.getInstance().putString2("takePictureInfo", SensorDirection);
    camera.takePicture(null, null, new Camera.PictureCallback() {
      @Override
      public void onPictureTaken(byte[] data, Camera camera) {
        pictureData = data;//原始图片数据
        stopPreview();//关闭预览功能

        //对图片进行旋转
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calcSampleSize();
        ExifInterface exif;
        try {
          ByteArrayInputStream bis = new ByteArrayInputStream(data);
          exif = new ExifInterface(bis);
          int orientation =
              exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

          // Only the three plain rotation tags set an angle; mirrored orientations leave 0.
          int angle = 0;
          if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            angle = 90;
          } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            angle = 180;
          } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            angle = 270;
          }

          Matrix mat = new Matrix();
          mat.setRotate(angle);
          // The callback reports failure if EXIF reading or decoding throws.
          bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
          // A 4000x3000 shot at sample size 2 decodes to 2000x1500 and with ROTATE_90 becomes
          // 1500x2000; the callback also gets the untouched bytes.
          bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat,
              true);

          if (callback != null) {
            callback.onPictureReady(data, bitmap, true);//通过回调返回源文件文件
          }
        } catch (Exception ex) {
          ex.printStackTrace();
          if (callback != null) {
            callback.onPictureReady(data, null, false);
          }
        }
      }
    });

    return true;
  }

  public boolean zoomBy(int value) {
    Camera.Parameters params = camera.getParameters();
    int zoom = params.getZoom();
    return setZoom(zoom + value);
  }

  /**
   * Must follow openCamera. Stores the preview sides for calcSampleSize, lets CameraHelper choose
   * a picture size from the filtered list and the closest-aspect preview size, and sets JPEG
   * format, quality and rotation; setAutoFocus then applies focus in a second setParameters call.
   */
  public Camera.Size configurePreview(int width, int height) {
    if (previewing) {
      camera.stopPreview();
    }

    previewWidth = width;
    previewHeight = height;
    Camera.Size pictureSize = CameraHelper.selectCameraSize(getPictureSizes(), width, height);

    Camera.Parameters params = camera.getParameters();
    Camera.Size previewSize =
        CameraHelper.pickClosestAspect(getPreviewSizes(), pictureSize.width, pictureSize.height);
    params.setPreviewSize(previewSize.width, previewSize.height);
    params.setPictureSize(pictureSize.width, pictureSize.height);
    params.setPictureFormat(ImageFormat.JPEG);
    params.setJpegQuality(jpegQuality);

    int rot = getRotationForCamera(displayRotation);
    params.setRotation(rot);

    camera.setParameters(params);
    setAutoFocus(true);
    if (previewing) {
      camera.startPreview();
    }

    return previewSize;
  }

  public void recycleBitmap() {
    pictureData = null;
    if (bitmap != null) {
      bitmap.recycle();
      System.gc();
    }
  }

  /**
   * The camera is released first, so the stopPreview inside stopRecording finds none and does
   * nothing; an active recording is dropped with its file deleted and no callback.
   */
  public void release() {
    releaseCamera();

    if (recording) {
      stopRecording(true, null);
    }
  }

  /**
   * 删除采集过程中生成的一个小视频文件
   */
  public void deleteVideoFile() {
    // Targets the path of the latest startRecording; a failure is only logged.
    boolean delete = FileUtil.deleteFile(videoPath);
    if (!delete) {
      Log.e("TAG", "删除文件失败！");
    }
  }

  /**
   * Needs both a camera and a surface. If binding the holder throws, the error is printed but the
   * preview still starts and previewing becomes true.
   */
  public void startPreview(Context context) {
    if (camera == null || surfaceView == null) {
      return;
    }

    synchronized (this) {
      Camera.Parameters params = camera.getParameters();
      int rotation = getRotationForCamera(displayRotation);
      params.setRotation(rotation);
      camera.setParameters(params);
      camera.setDisplayOrientation(getDisplayOrientation(deviceRotation));
      try {
        camera.setPreviewDisplay(surfaceView.getHolder());
      } catch (IOException e) {
        e.printStackTrace();
      }
      camera.startPreview();
      previewing = true;
    }
  }

  public void stopPreview() {
    if (camera != null) {
      camera.stopPreview();
      try {
        camera.setPreviewDisplay(null);
      } catch (IOException e) {
        e.printStackTrace();
      }
      previewing = false;
    }
  }

  public List getZoomRatios() {
    Camera.Parameters params = camera.getParameters();
    if (params.isZoomSupported()) {
      return params.getZoomRatios();
    }

    return null;
  }

  public Camera.Size getPictureSize() {
    return camera.getParameters().getPictureSize();
  }

  /**
   * Cached after the first call: a largest ratio of 400 gives zoomRatio 4 and scale 5, and no zoom
   * support gives 0 and 1. openCamera does not reset it.
   */
  public float getZoomScale() {
    if (zoomRatio == -1) {
      List list = getZoomRatios();
      if (list == null) {
        zoomRatio = 0;
      } else {
        int max = (Integer) list.get(list.size() - 1);
        zoomRatio = 1f * max / 100;
      }
    }

    return 1f + zoomRatio;
  }

  public byte[] getPictureData() {
    return pictureData;
  }

  public List getPictureSizeItems() {
    List items = new ArrayList();
    if (camera != null) {
      List list = getPictureSizes();
      for (int i = 0; i < list.size(); i++) {
        Camera.Size size = (Camera.Size) list.get(i);
        items.add(new SizeItem(size));
      }
    }

    return items;
  }

  public String getVideoPath() {
    return videoPath;
  }

  public interface ZoomListener {

    void onZoomChanged(float scale, int progress, int max);
  }

  public static class SizeItem {

    public final Camera.Size size;
    public int width;
    public int height;

    public SizeItem(Camera.Size sz) {
      size = sz;
      width = sz.width;
      height = sz.height;
    }

    public boolean matches(Camera.Size sz) {
      return size.equals(sz);
    }

    @Override
    public String toString() {
      // Pixels in units of ten thousand: 4000x3000 is 12,000,000 pixels, shown as 4000x3000
      // 1200万.
      int nPixels = width * height;
      return Integer.toString(width) + "x" + Integer.toString(height) + "  "
          + Math.round(nPixels / (double) 10000) + "万";
    }
  }

  public interface VideoSaveCallback {

    void onVideoSaved(String filePath, Bitmap thumbnail);
  }

  public interface PictureCallback {

    /**
     * bitmap is null and success false when decoding fails; data is the raw JPEG either way.
     */
    void onPictureReady(byte[] data, Bitmap bitmap, boolean success);
  }
}
