package store;

import app.camera2.CameraHelper;
import app.util3.AppSettings;
import camera.util.CameraUtil;

/**
 * The camera's saved settings: the picture format and quality and the picture size limits, read
 * into the savers when a camera screen opens.
 */
public class CameraSettings {

    private static final CameraSettings INSTANCE = new CameraSettings();

    public static CameraSettings getInstance() {
        return INSTANCE;
    }

    public void load() {
        AppSettings settings = AppSettings.getInstance();
        CameraUtil.saveFormat = settings.getIntOrDefault("camera_save_format", CameraUtil.saveFormat);
        CameraUtil.jpegQuality = settings.getIntOrDefault("camera_jpeg_quality", CameraUtil.jpegQuality);
        CameraHelper.pixelLimit = settings.getIntOrDefault("camera_pixel_limit", CameraHelper.pixelLimit);
    }
}
