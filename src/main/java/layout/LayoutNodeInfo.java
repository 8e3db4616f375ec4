package layout;

/**
 * Read-only view of a layout node's attachment, coordinates and direction.
 */
public interface LayoutNodeInfo {
    boolean isAttached();

    LayoutCoordinates getCoordinates();

    unit.LayoutDirection getLayoutDirection();
}
