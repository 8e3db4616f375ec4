package swipe;

/**
 * Told when a swipe row's menu opens or closes.
 */
public interface SwipeStateListener {
    void onSmoothExpand();

    void onSmoothClose();
}
