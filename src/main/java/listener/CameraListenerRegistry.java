package listener;

import java.util.ArrayList;
import java.util.List;

/**
 * Those told when the camera screen has saved a photo or a video.
 */
public class CameraListenerRegistry {

    public interface CaptureListener {
        void onCaptured(String path);
    }

    private static final CameraListenerRegistry INSTANCE = new CameraListenerRegistry();

    private final List<CaptureListener> listeners = new ArrayList<>();

    public static CameraListenerRegistry getInstance() {
        return INSTANCE;
    }

    /** A copy, so a listener may leave while being told. */
    public List<CaptureListener> getListeners() {
        return new ArrayList<>(listeners);
    }
}
