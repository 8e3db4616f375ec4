package cell;

/**
 * The row and column of one cell of a list grid; a view's tag, so a copy is taken for the title row.
 */
public class CellPosition implements Cloneable {
    private final int row;
    private final int column;

    public CellPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public CellPosition clone() {
        try {
            return (CellPosition) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
