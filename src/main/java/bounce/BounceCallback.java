package bounce;

/**
 * What a BounceLayout reports: a pull down released past the header starts a refresh, a pull up
 * released past the footer asks for more.
 */
public interface BounceCallback {
    void onRefresh();

    void onLoadEnd();
}
