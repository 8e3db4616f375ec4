/*
 * Callbacks an item list raises when an item is clicked or checked.
 */
package app.dialog.panel;

import app.adjunct.model.DictItem;

public interface ItemCallback {
    boolean onItemClick(DictItem item, boolean checked);

    boolean onItemChecked(DictItem item, boolean checked);
}
