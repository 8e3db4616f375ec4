package formmodel;

import android.view.View;

/**
 * One cell of a grid form: its place (row, column and spans), its column (width, rows, text
 * format), its input, error and calculation states, and the view that shows it.
 */
public class Cell {

    /** Input state: Y must be filled, A may be filled, N should not be filled, R is read-only (C: the same, computed). */
    public enum CellState {
        CellYNStateY, CellYNStateYC, CellYNStateA, CellYNStateAC, CellYNStateN, CellYNStateNC, CellYNStateR, CellYNStateRC
    }

    public enum CellErrorFlag {
        CellErrorN, CellErrorY
    }

    public enum CalcState {
        CellCalcN, CellCalcY
    }

    /** The column a cell stands in: width before scaling, rows of text (-1 fills the row, 0 one row) and format. */
    public static class ColumnInfo {
        private final int width;
        private final int rowCount;
        private final CellFormat format;

        public ColumnInfo(int width, int rowCount, CellFormat format) {
            this.width = width;
            this.rowCount = rowCount;
            this.format = format;
        }

        public int getWidth() {
            return width;
        }

        public int getRowCount() {
            return rowCount;
        }

        public CellFormat getFormat() {
            return format;
        }
    }

    public View view;
    public int row;
    public int column;
    public int rowSpan = 1;
    public int colSpan = 1;
    public ColumnInfo columnInfo;
    public CellState state = CellState.CellYNStateA;
    public CellErrorFlag errorState = CellErrorFlag.CellErrorN;
    public CalcState calcState = CalcState.CellCalcN;
    protected String text = "";
    private View container;

    public Cell(int row, int column, ColumnInfo columnInfo) {
        this.row = row;
        this.column = column;
        this.columnInfo = columnInfo;
    }

    public String getText() {
        return text;
    }

    public View getContainer() {
        return container;
    }

    public void setContainer(View container) {
        this.container = container;
    }
}
