/*
 * Describes a laid-out element: its size, parent, attachment, position conversion and bounding box
 * relative to other coordinates.
 */
package layout;

import geometry.Rect2;

public interface LayoutCoordinates {

    // Default-argument bridge: bit 2 of the mask means clipBounds was omitted and defaults to true.
    public static Rect2 localBoundingBoxOf$default(LayoutCoordinates receiver, LayoutCoordinates layoutCoordinates, boolean clipBounds, int defaultMask, Object marker) {
        // A non-null marker means a super call, which this bridge rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: localBoundingBoxOf");
        }
        if ((defaultMask & 2) != 0) {
            clipBounds = true;
        }
        return receiver.localBoundingBoxOf(layoutCoordinates, clipBounds);
    }

    public abstract long getSize();

    public abstract LayoutCoordinates getParent();

    public abstract long localPositionOf(long position);

    public abstract boolean isAttached();

    public abstract Rect2 localBoundingBoxOf(LayoutCoordinates layoutCoordinates, boolean clipBounds);
}
