package cell;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The shape of a list grid: its row and column counts, the cells of a row (made by createCell) and
 * the sizes. A column width of -n is a weight of n (the default weight is 1).
 */
public abstract class CellFactoryBase {
    protected Context context;
    private int rowCount;
    private int columnCount;
    private final SparseIntArray columnWidths = new SparseIntArray();
    private final int rowHeight;

    public CellFactoryBase(Context context) {
        this.context = context;
        rowHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public abstract CellPosition createCell(int row, int column);

    public List getRowItems(int row) {
        List items = new ArrayList();
        for (int column = 0; column < columnCount; column++) {
            items.add(createCell(row, column));
        }
        return items;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnWidth(int column, int width) {
        columnWidths.put(column, width);
    }

    public int getColumnWidth(int column) {
        return columnWidths.get(column, -1);
    }

    public int getItemWidth(CellPosition item) {
        return getColumnWidth(item.getColumn());
    }

    public int getItemHeight(CellPosition item) {
        return rowHeight;
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public int getColumnIndex(CellPosition item) {
        return item.getColumn();
    }

    public int getRowIndex(CellPosition item) {
        return item.getRow();
    }
}
