package formmodel;

import java.util.ArrayList;

/**
 * A grid form: its rows of cells, its number of grid columns and its width before scaling. In
 * large mode each cell is drawn nearly square.
 */
public class FormModel {

    private final ArrayList rows;
    private final int columnCount;
    private final int totalWidth;
    private boolean largeMode;

    public FormModel(ArrayList rows, int columnCount, int totalWidth) {
        this.rows = rows;
        this.columnCount = columnCount;
        this.totalWidth = totalWidth;
    }

    public ArrayList getRows() {
        return rows;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public boolean isLargeMode() {
        return largeMode;
    }

    public void setLargeMode(boolean largeMode) {
        this.largeMode = largeMode;
    }
}
