package bounce;

/**
 * Decides whether a move of the finger (from the previous point to the current one) is handled as
 * a pull by the BounceLayout.
 */
public interface EventForwardingHelper {
    boolean shouldForward(float curX, float curY, float preX, float preY);
}
