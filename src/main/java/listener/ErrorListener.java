package listener;

/**
 * Told when the recording widget cannot use the camera or the microphone.
 */
public interface ErrorListener {
    void onError();
}
