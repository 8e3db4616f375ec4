package layout;

import ui.Modifier2;

/**
 * Modifier element with no members, used only as a type marker.
 */
public interface LayoutMarker extends Modifier2.Element {
}
