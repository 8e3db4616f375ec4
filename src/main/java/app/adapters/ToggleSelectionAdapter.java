/*
 * A single-choice list whose taps toggle an item on and off, reporting each change to the
 * selection listener.
 */
package app.adapters;

import android.content.Context;

import app.adjunct.model.DictItem;

public class ToggleSelectionAdapter extends SingleChoiceAdapter {

    public ToggleSelectionAdapter(Context context) {
        super(context, false);
    }

    @Override
    protected void onItemClick(int position) {
        boolean isSelected = isSelected(position);
        // When deselecting is not allowed, a tap on a selected item is ignored and the item stays
        // selected.
        if (isSelected && !allowDeselect) {
            return;
        }
        isSelected = !isSelected;
        select(position, isSelected);
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onItemClick((DictItem) items.get(position), isSelected);
        }
    }
}
