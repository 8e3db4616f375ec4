package camera.util;

/**
 * Told when a media record has been saved; the callers of CameraUtil.saveMediaRecord pass none.
 */
public interface SaveCallback {
}
