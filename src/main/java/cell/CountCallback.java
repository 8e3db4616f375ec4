package cell;

import android.widget.TextView;

import form.cell.StatefulCell;

/**
 * The list that shows a grid adapter: the cell being edited, the next cell, the width of the
 * content, and the room a docked panel leaves.
 */
public interface CountCallback {
    void scrollToCurrentItem(int width, int height);

    void setContentWidth(int width);

    void bindItem(TextView view, CellPosition item);

    void onItemChanged(StatefulCell cell);
}
