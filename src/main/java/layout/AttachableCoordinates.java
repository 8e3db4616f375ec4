/*
 * Modifier element that receives the layout coordinates it is attached to.
 */
package layout;

import ui.Modifier2;

public interface AttachableCoordinates extends Modifier2.Element {
    public abstract void attach(LayoutCoordinates layoutCoordinates);
}
