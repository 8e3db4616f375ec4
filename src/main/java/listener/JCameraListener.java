package listener;

/**
 * Told when the recording widget has saved a video; a screen that needs nothing more leaves it as it is.
 */
public interface JCameraListener {
    default void recordSuccess(String path) {
    }
}
