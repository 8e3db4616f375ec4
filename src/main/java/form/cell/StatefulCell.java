/*
 * Cell position carrying a fixed edit state and optional value options.
 */
package form.cell;

import app.action.CellValueResult;
import cell.CellPosition;

public class StatefulCell extends CellPosition {

    public StatefulCell(int row, int column) {
        this(row, column, 0);
    }

    public StatefulCell(int row, int column, int state) {
        super(row, column);
        this.state = state;
    }

    /**
     * Equality uses only row and column, ignoring state and options, so selection matches a fresh
     * instance at the same spot.
     */
    @Override
    public boolean equals(Object obj) {
        StatefulCell cell = (StatefulCell) obj;
        return cell.getRow() == getRow() && cell.getColumn() == getColumn();
    }

    public String getHint() {
        return options == null ? "" : options.getKey();
    }

    /**
     * Set once at construction and 0 by default, which the click flow treats as editable.
     */
    private int state;
    private CellValueResult options;

    public int getState() {
        return state;
    }

    public CellValueResult getOptions() {
        return options;
    }

    public void setOptions(CellValueResult options) {
        this.options = options;
    }
}
