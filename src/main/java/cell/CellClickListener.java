package cell;

import android.view.View;

/**
 * What the screen does with a tap on a cell of a list grid: onCellClick answers 1 (ignore the tap),
 * 2 (only tell the list) or another value (open the cell's input); onCellEdited is asked first
 * when a value is saved (true: the screen saved it).
 */
public interface CellClickListener {
    int onCellClick(View view, CellPosition cell);

    boolean onCellEdited(CellPosition cell, String value);

    void onHeaderClick(View view, int column);
}
