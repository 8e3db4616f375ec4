/*
 * Callback for a changed cell: TitleDataSource passes the field key, the new value and the cell's
 * position.
 */
package app.titlebar;

import cell.CellPosition;

public interface ValueListener {
    void onValueChanged(String oldValue, String newValue, CellPosition position);
}
